/*
 * Connects ConfirmationDialogFragment's bound fields and click methods to the views of its
 * inflated layout. The constructor looks up each view by id and throws if a view is missing or has
 * the wrong type. It assigns the fields and gives both buttons click listeners that call
 * onClickPositiveButton and onClickNegativeButton. It keeps the two button views so that unbind
 * can later detach those listeners, and unbind can run only once.
 */
package done.webee.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationDialogFragment target;

  /**
   * The positive button view, kept only so unbind can remove its click listener.
   */
  private View view7f0800ac;

  /**
   * The negative button view, kept for the same reason.
   */
  private View view7f0800ab;

  public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_confirmation_dialog_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_confirmation_dialog_description, "field 'descriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_positive_action, "field 'positiveActionButton' and method 'onClickPositiveButton'");
    target.positiveActionButton = Utils.castView(view, R.id.button_confirmation_dialog_positive_action, "field 'positiveActionButton'", Button.class);
    view7f0800ac = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so a double
    // tap does not call the handler, and with it dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPositiveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative_action, "field 'negativeActionButton' and method 'onClickNegativeButton'");
    target.negativeActionButton = Utils.castView(view, R.id.button_confirmation_dialog_negative_action, "field 'negativeActionButton'", Button.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNegativeButton();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationDialogFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.positiveActionButton = null;
    target.negativeActionButton = null;

    // Removing the listeners means the button views no longer call into the fragment after
    // unbinding.
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
  }
}
