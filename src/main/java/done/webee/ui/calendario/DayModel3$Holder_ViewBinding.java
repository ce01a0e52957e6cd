/*
 * Fills DayModel3.Holder's radio group from the item view. unbind nulls it and throws
 * IllegalStateException if called a second time.
 */
package done.webee.ui.calendario;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DayModel3$Holder_ViewBinding implements Unbinder {
  private DayModel3.Holder target;

  public DayModel3$Holder_ViewBinding(DayModel3.Holder target, View source) {
    this.target = target;

    target.containerRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_day_model_container, "field 'containerRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DayModel3.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerRadioGroup = null;
  }
}
