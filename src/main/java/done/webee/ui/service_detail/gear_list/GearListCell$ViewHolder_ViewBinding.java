/*
 * Finds the gear-list cell's title text view and nested recycler view in a source view and assigns
 * them to a GearListCell.ViewHolder. unbind nulls both fields and throws if called a second time.
 */
package done.webee.ui.service_detail.gear_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class GearListCell$ViewHolder_ViewBinding implements Unbinder {
  private GearListCell.ViewHolder target;

  public GearListCell$ViewHolder_ViewBinding(GearListCell.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view found has a different
    // class.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_gear_list, "field 'listRecyclerView'", SimpleRecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.recyclerview_gear_list_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GearListCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecyclerView = null;
    target.titleTextView = null;
  }
}
