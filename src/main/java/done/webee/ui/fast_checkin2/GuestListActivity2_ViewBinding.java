/*
 * Binds GuestListActivity2's views from the inflated layout and wires its action button. Each
 * required view is looked up by id and cast to the field's type, so a missing id or a wrong view
 * class fails at bind time with a message that names the field. The action button's clicks go
 * through DebouncingOnClickListener to onClickAction, and the button view is kept in actionView.
 */
package done.webee.ui.fast_checkin2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class GuestListActivity2_ViewBinding extends JesusActivity_ViewBinding {
  private GuestListActivity2 target;

  private View actionView;

  public GuestListActivity2_ViewBinding(final GuestListActivity2 target, View source) {
    // The parent class's views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_guest_list_action, "field 'action' and method 'onClickAction'");
    target.action = Utils.castView(view, R.id.button_guest_list_action, "field 'action'", Button.class);
    actionView = view;
    // Debouncing drops clicks that arrive before the previous one has been released, which limits
    // duplicate submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_guest_list_title, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_guest_list, "field 'container'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
