/*
 * Fills the fragment's list and search fields from the inflated view by id, failing when either
 * view is absent or of another type. unbind nulls both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package done.webee.ui.lifeco_therapy_planning;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TheraphySelectionFragment_ViewBinding implements Unbinder {
  private TheraphySelectionFragment target;

  public TheraphySelectionFragment_ViewBinding(TheraphySelectionFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_life_co_plan, "field 'listView'", ListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_plan, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    TheraphySelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchView = null;
  }
}
