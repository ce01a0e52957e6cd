/*
 * Finds the dues list and swipe-refresh views in the layout and assigns them to the activity,
 * after the parent binding is done.
 */
package done.webee.ui.dues;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class DuesActivity_ViewBinding extends JesusActivity_ViewBinding {
  private DuesActivity target;

  public DuesActivity_ViewBinding(DuesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the view is missing or is of another type.
    target.duesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dues, "field 'duesRecyclerView'", EpoxyRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_dues, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }
}
