/*
 * Connects a RoomSelectionFragment to its inflated view. The constructor finds the list and search
 * views by id and writes them into the fragment's fields; a missing view or a wrong type makes the
 * lookup fail. unbind nulls those fields and forgets the target, so calling it twice throws
 * IllegalStateException.
 */
package done.webee.ui.lifeco_therapy_planning;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class RoomSelectionFragment_ViewBinding implements Unbinder
{
    private RoomSelectionFragment target;

    public RoomSelectionFragment_ViewBinding(RoomSelectionFragment target, View source)
    {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_life_co_plan, "field 'listView'", ListView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_plan, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind()
    {
        RoomSelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.searchView = null;
    }
}
