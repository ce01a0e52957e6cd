/*
 * Binds the slot list of the inflated layout to the fragment's listView field and nulls it on
 * unbind.
 */
package done.webee.ui.lifeco_therapy;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TherapySlotFragment_ViewBinding implements Unbinder {
    private TherapySlotFragment target;

    public TherapySlotFragment_ViewBinding(TherapySlotFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_therapy_slot, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        TherapySlotFragment target = this.target;
        // A repeated unbind returns here because the target is cleared on the first call.
        if (target == null) {
            return;
        }
        this.target = null;

        target.listView = null;
    }
}
