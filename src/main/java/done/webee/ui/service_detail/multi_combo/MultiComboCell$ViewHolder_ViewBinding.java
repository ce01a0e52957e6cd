/*
 * Binds the four views of a multi-combo row to the holder's fields, and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus _ViewBinding and runs this constructor; unbind may then be called at most once.
 */
package done.webee.ui.service_detail.multi_combo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class MultiComboCell$ViewHolder_ViewBinding implements Unbinder {
  private MultiComboCell.ViewHolder target;

  public MultiComboCell$ViewHolder_ViewBinding(MultiComboCell.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated view or has another type, and the
    // quoted text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_multi_combo_title, "field 'titleTextView'", TextView.class);
    target.selectedItemTextView = Utils.findRequiredViewAsType(source, R.id.textview_multi_combo_selected_item, "field 'selectedItemTextView'", TextView.class);
    target.selectedSubItemTextView = Utils.findRequiredViewAsType(source, R.id.textview_multi_combo_selected_sub_item, "field 'selectedSubItemTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_multi_combo_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultiComboCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.selectedItemTextView = null;
    target.selectedSubItemTextView = null;
    target.container = null;
  }
}
