/*
 * ButterKnife binding for StayPasswordActivity that resolves the title, button and password field
 * by id and wires the button's clicks to onClickButton.
 */
package done.webee.ui.stay_password;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class StayPasswordActivity_ViewBinding extends JesusActivity_ViewBinding {
  private StayPasswordActivity target;

  private View stayPasswordButtonView;

  public StayPasswordActivity_ViewBinding(StayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titlePasswordTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_password, "field 'titlePasswordTextView'", TextView.class);
    // One lookup serves both the field and the click handler, so if the button id is missing the
    // error message names both.
    view = Utils.findRequiredView(source, R.id.button_stay_password, "field 'stayPasswordButton' and method 'onClickButton'");
    target.stayPasswordButton = Utils.castView(view, R.id.button_stay_password, "field 'stayPasswordButton'", Button.class);
    stayPasswordButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs validation once rather
    // than twice.
    stayPasswordButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButton();
      }
    });
    target.stayPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_stay_password, "field 'stayPasswordEditText'", MaterialEditText.class);
  }
}
