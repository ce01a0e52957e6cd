/*
 * Connects AlertLocationActivity's fields to views in the layout. The superclass constructor binds
 * JesusActivity's views first. Each required view is then looked up by id, cast to its field type
 * and assigned, and clicks on button_action go to onClick through a DebouncingOnClickListener.
 */
package done.webee.ui.alert;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class AlertLocationActivity_ViewBinding extends JesusActivity_ViewBinding {
  private AlertLocationActivity target;

  /**
   * The raw button view, kept alongside the typed action1Button field.
   */
  private View action1Butt;

  public AlertLocationActivity_ViewBinding(AlertLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the id is absent, the lookup fails and its message names both the field and the click
    // method tied to it.
    view = Utils.findRequiredView(source, R.id.button_action, "field 'action1Button' and method 'onClick'");
    target.action1Button = Utils.castView(view, R.id.button_action, "field 'action1Button'", Button.class);
    action1Butt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.alertImageView = Utils.findRequiredViewAsType(source, R.id.imageview_alert, "field 'alertImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'titleTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
