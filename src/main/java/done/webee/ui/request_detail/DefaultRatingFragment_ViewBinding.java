/*
 * Connects a DefaultRatingFragment to its inflated layout. The constructor looks up five views by
 * id, stores them in the fragment's fields, and wires the close control to onClickClose. unbind
 * undoes this and may run only once after construction.
 */
package done.webee.ui.request_detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;

import done.webee.R;

public class DefaultRatingFragment_ViewBinding implements Unbinder {
  private DefaultRatingFragment target;

  /**
   * Kept only so unbind can detach the close listener, since the fragment has no field for this
   * view.
   */
  private View closeView;

  public DefaultRatingFragment_ViewBinding(final DefaultRatingFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_sub_title, "field 'subTitleTextView'", TextView.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleratingbar, "field 'simpleRatingBar'", BaseRatingBar.class);
    target.ratingGradeTextView = Utils.findRequiredViewAsType(source, R.id.textview_rating_title, "field 'ratingGradeTextView'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.button_rate_submit, "field 'submitButton'", Button.class);
    // The close control is looked up only for its click handler. If the id is missing, the quoted
    // text names the method in the error ButterKnife raises.
    view = Utils.findRequiredView(source, R.id.textview_rate_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultRatingFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.simpleRatingBar = null;
    target.ratingGradeTextView = null;
    target.submitButton = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
