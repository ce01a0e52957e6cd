/*
 * Connects a MenuAdapter.ViewHolder to the views in its item layout and later releases them. The
 * constructor looks up each of the six views by resource id and stores it in the holder's field of
 * the same name, and unbind clears those same fields. Binding must happen before the holder's
 * views are used, and unbind can succeed once per binding.
 */
package done.webee.ui.room_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails with an exception when an id is absent from source or the
   * view is not of the requested class, so the layout must contain all six views.
   */
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_menu, "field 'menuRecyclerView'", SimpleRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_room_order_section_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.textview_room_order_section_subtitle, "field 'subTitle'", HtmlTextView.class);
    target.sectionTime = Utils.findRequiredViewAsType(source, R.id.textview_room_order_section_time, "field 'sectionTime'", TextView.class);
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.headerIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'headerIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws here
    // instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRecyclerView = null;
    target.title = null;
    target.subTitle = null;
    target.sectionTime = null;
    target.expansionLayout = null;
    target.headerIndicator = null;
  }
}
