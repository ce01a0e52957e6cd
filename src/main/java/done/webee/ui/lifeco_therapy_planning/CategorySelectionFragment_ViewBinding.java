/*
 * Connects a CategorySelectionFragment to its inflated view. The constructor looks up the list and
 * search views by id and stores them in the fragment's fields; a view that is missing or of the
 * wrong type makes the lookup fail. unbind clears those fields and its own target, so a second
 * unbind throws IllegalStateException.
 */
package done.webee.ui.lifeco_therapy_planning;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CategorySelectionFragment_ViewBinding implements Unbinder
{
    private CategorySelectionFragment target;

    public CategorySelectionFragment_ViewBinding(CategorySelectionFragment target, View source)
    {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_life_co_plan, "field 'listView'", ListView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_plan, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind()
    {
        CategorySelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.searchView = null;
    }
}
