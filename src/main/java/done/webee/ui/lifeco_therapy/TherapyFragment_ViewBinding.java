/*
 * Binds TherapyFragment's list and search box from the inflated layout and clears both fields
 * again on unbind.
 */
package done.webee.ui.lifeco_therapy;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class TherapyFragment_ViewBinding implements Unbinder {
  private TherapyFragment target;

  @UiThread
  public TherapyFragment_ViewBinding(TherapyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_therapy, "field 'listView'", ListView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edittext_search_lifeco, "field 'searchEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TherapyFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.searchEditText = null;
  }
}
