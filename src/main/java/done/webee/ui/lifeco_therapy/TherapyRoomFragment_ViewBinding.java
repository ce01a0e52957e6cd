/*
 * Binds the room list and search box of the inflated layout to the fragment's fields and clears
 * them again on unbind.
 */
package done.webee.ui.lifeco_therapy;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TherapyRoomFragment_ViewBinding implements Unbinder {
    private TherapyRoomFragment target;

    public TherapyRoomFragment_ViewBinding(TherapyRoomFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, naming
        // the field in its message.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_therapy_room, "field 'listView'", ListView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edittext_search_lifeco, "field 'searchEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        TherapyRoomFragment target = this.target;
        // A second unbind returns here because the target was nulled on the first call.
        if (target == null) {
            return;
        }
        this.target = null;

        target.listView = null;
        target.searchEditText = null;
    }
}
