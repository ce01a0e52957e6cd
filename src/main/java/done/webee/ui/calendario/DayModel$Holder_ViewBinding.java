/*
 * Fills DayModel.Holder's chip group from the item view and clears it on unbind. unbind works
 * once: it nulls the target, so a second call throws IllegalStateException.
 */
package done.webee.ui.calendario;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import done.webee.R;

public class DayModel$Holder_ViewBinding implements Unbinder {
  private DayModel.Holder target;

  public DayModel$Holder_ViewBinding(DayModel.Holder target, View source) {
    this.target = target;

    target.dayContainerChipGrop = Utils.findRequiredViewAsType(source, R.id.chipgroup_calendario_day_container, "field 'dayContainerChipGrop'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    DayModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayContainerChipGrop = null;
  }
}
