/*
 * Binds and releases the single-choice holder's outer radio group and title text. The constructor
 * finds both required views in the source view and stores them on the target; unbind nulls them
 * again.
 */
package done.webee.ui.service_detail.single_choice_list;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SingleChoiceListCell$ViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceListCell.ViewHolder target;

  public SingleChoiceListCell$ViewHolder_ViewBinding(SingleChoiceListCell.ViewHolder target,
      View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_single_choice, "field 'radioGroup'", RadioGroup.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_single_choice_list_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceListCell.ViewHolder target = this.target;
    // A cleared binding has a null target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.titleTextView = null;
  }
}
