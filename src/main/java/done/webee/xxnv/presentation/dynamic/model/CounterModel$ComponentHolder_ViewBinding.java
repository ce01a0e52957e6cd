/*
 * Looks up the counter text, title text and plus and minus buttons in the row view and stores them
 * on a CounterModel.ComponentHolder; unbind clears all four and can run only once.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CounterModel$ComponentHolder_ViewBinding implements Unbinder {
  private CounterModel.ComponentHolder target;

  public CounterModel$ComponentHolder_ViewBinding(CounterModel.ComponentHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails here rather than at
    // first use.
    target.count = Utils.findRequiredViewAsType(source, R.id.textview_counter, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'title'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.button_plus, "field 'plus'", ImageButton.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.button_minus, "field 'minus'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CounterModel.ComponentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.count = null;
    target.title = null;
    target.plus = null;
    target.minus = null;
  }
}
