/*
 * Fills the title text and checkbox fields of a multiple-choice holder from its inflated view when
 * ButterKnife.bind runs, and nulls them again on unbind.
 */
package done.webee.ui.service_detail.multiple_choice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class MultipleChoiceCell$ViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceCell.ViewHolder target;

  public MultipleChoiceCell$ViewHolder_ViewBinding(MultipleChoiceCell.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_multiple_choice_title, "field 'titleTextView'", TextView.class);
    target.multipleChoiceCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_multiple_choice, "field 'multipleChoiceCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceCell.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.multipleChoiceCheckBox = null;
  }
}
