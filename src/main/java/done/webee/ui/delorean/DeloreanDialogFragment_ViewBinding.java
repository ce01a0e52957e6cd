/*
 * Connects DeloreanDialogFragment's @BindView fields and @OnClick methods to an inflated view,
 * then undoes it in unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it in the fragment. It fails if a view is missing or has the wrong type. Both buttons
 * also get a click listener that calls the fragment's handler.
 */
package done.webee.ui.delorean;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class DeloreanDialogFragment_ViewBinding implements Unbinder {
  private DeloreanDialogFragment target;

  /**
   * The button views are kept here so unbind can remove their click listeners after the fragment's
   * own fields are cleared.
   */
  private View positiveActionView;

  private View negativeActionView;

  @UiThread
  public DeloreanDialogFragment_ViewBinding(final DeloreanDialogFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_delorean_dialog_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_delorean_dialog_description, "field 'descriptionTextView'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_delorean_dialog, "field 'webview'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_delorean_dialog_positive_action, "field 'positiveActionButton' and method 'onClickPositiveButton'");
    target.positiveActionButton = Utils.castView(view, R.id.button_delorean_dialog_positive_action, "field 'positiveActionButton'", Button.class);
    positiveActionView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession, so a double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPositiveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delorean_dialog_negative_action, "field 'negativeActionButton' and method 'onClickNegativeButton'");
    target.negativeActionButton = Utils.castView(view, R.id.button_delorean_dialog_negative_action, "field 'negativeActionButton'", Button.class);
    negativeActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNegativeButton();
      }
    });
    target.actionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_delorean_action_container, "field 'actionContainerLinearLayout'", LinearLayout.class);
  }

  /**
   * A second call throws, since target is set to null by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeloreanDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.webview = null;
    target.positiveActionButton = null;
    target.negativeActionButton = null;
    target.actionContainerLinearLayout = null;

    // Removing the listeners lets the views stop holding a reference back to the fragment.
    positiveActionView.setOnClickListener(null);
    positiveActionView = null;
    negativeActionView.setOnClickListener(null);
    negativeActionView = null;
  }
}
