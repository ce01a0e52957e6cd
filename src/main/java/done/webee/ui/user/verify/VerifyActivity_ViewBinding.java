package done.webee.ui.user.verify;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class VerifyActivity_ViewBinding extends JesusActivity_ViewBinding {
  private VerifyActivity target;

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_verify_description, "field 'descriptionTextView'", TextView.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_verify_code, "field 'codeEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.button_verify_action, "field 'verifyButton' and method 'onClickVerifyButton'");
    target.verifyButton = Utils.castView(view, R.id.button_verify_action, "field 'verifyButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVerifyButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_verify_resend, "method 'onClickResend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResend();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
