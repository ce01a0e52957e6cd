/*
 * Connects a SlotSelectionFragment to its inflated view. The constructor resolves the list and
 * search views by id into the fragment's fields; a missing view or a wrong type makes the lookup
 * fail. unbind clears those fields and the stored target, so a repeated unbind throws
 * IllegalStateException.
 */
package done.webee.ui.lifeco_therapy_planning;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SlotSelectionFragment_ViewBinding implements Unbinder
{
    private SlotSelectionFragment target;

    public SlotSelectionFragment_ViewBinding(SlotSelectionFragment target, View source)
    {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_life_co_plan, "field 'listView'", ListView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_plan, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind()
    {
        SlotSelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.searchView = null;
    }
}
