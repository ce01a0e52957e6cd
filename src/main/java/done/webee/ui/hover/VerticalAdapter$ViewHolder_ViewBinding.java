/*
 * Resolves the six views of a vertical list row into a VerticalAdapter.ViewHolder: the expansion
 * panel, its indicator, the nested horizontal RecyclerView and three text views. unbind nulls them
 * again.
 */
package done.webee.ui.hover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;

import done.webee.R;

public class VerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerticalAdapter.ViewHolder target;

  public VerticalAdapter$ViewHolder_ViewBinding(VerticalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_vertical_name, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_vertical_description, "field 'descriptionTextView'", TextView.class);
    // validTimeTextView is bound to the available_time id. Like every lookup here, it throws when
    // the id is missing or the view type differs.
    target.validTimeTextView = Utils.findRequiredViewAsType(source, R.id.textview_vertical_available_time, "field 'validTimeTextView'", TextView.class);
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    // VerticalAdapter fills this RecyclerView with a HorizontalAdapter when the row's panel
    // expands.
    target.horizontalListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_vertical_list, "field 'horizontalListRecyclerView'", RecyclerView.class);
    target.headerIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'headerIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalAdapter.ViewHolder target = this.target;
    // Once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
    target.validTimeTextView = null;
    target.expansionLayout = null;
    target.horizontalListRecyclerView = null;
    target.headerIndicator = null;
  }
}
