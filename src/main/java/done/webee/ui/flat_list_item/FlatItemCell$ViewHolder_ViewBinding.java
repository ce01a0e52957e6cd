/*
 * Binds the three views of the FlatItemCell holder by id and type from the inflated row, then
 * releases them. The constructor fills the holder's fields. Unbind nulls those fields and the
 * stored target, so it works once per binding. A missing id or a view of the wrong type fails at
 * construction, and the message names the field.
 */
package done.webee.ui.flat_list_item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;

public class FlatItemCell$ViewHolder_ViewBinding implements Unbinder {
  private FlatItemCell.ViewHolder target;

  public FlatItemCell$ViewHolder_ViewBinding(FlatItemCell.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_name, "field 'nameTextView'", TextView.class);
    target.validTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_available_time, "field 'validTimeTextView'", TextView.class);
    target.subItemListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_sub_item_list, "field 'subItemListRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FlatItemCell.ViewHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.validTimeTextView = null;
    target.subItemListRecyclerView = null;
  }
}
