/*
 * Binds and releases the two views that a multiple-choice list cell's holder needs. The
 * constructor finds the title text and the nested list in the source view and stores them on the
 * target; unbind sets both back to null. Both lookups are required, so a layout without either id
 * fails at bind time.
 */
package done.webee.ui.service_detail.multiple_choice_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class MultipleChoiceListCell$ViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceListCell.ViewHolder target;

  public MultipleChoiceListCell$ViewHolder_ViewBinding(MultipleChoiceListCell.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_multiple_choice_list_title, "field 'titleTextView'", TextView.class);
    target.multipleChoiceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_multiple_choice_list, "field 'multipleChoiceListRecyclerView'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceListCell.ViewHolder target = this.target;
    // A binding can be released only once; clearing target first makes a second unbind throw
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.multipleChoiceListRecyclerView = null;
  }
}
