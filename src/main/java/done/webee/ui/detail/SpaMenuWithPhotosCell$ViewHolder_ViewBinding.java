/*
 * Connects a SpaMenuWithPhotosCell.ViewHolder to the views inside one cell layout. The constructor
 * finds each view by id and stores it in the holder's matching field, and unbind() later drops
 * those references. Utils.findRequiredViewAsType throws if an id is absent from the layout or the
 * view is not of the requested class. So a layout change that removes or retypes any of these six
 * views fails when the holder is bound, not later in use.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class SpaMenuWithPhotosCell$ViewHolder_ViewBinding implements Unbinder {
  private SpaMenuWithPhotosCell.ViewHolder target;

  public SpaMenuWithPhotosCell$ViewHolder_ViewBinding(SpaMenuWithPhotosCell.ViewHolder target,
      View source) {
    this.target = target;

    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_menu, "field 'menuRecyclerView'", SimpleRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_room_order_section_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.textview_room_order_section_subtitle, "field 'subTitle'", TextView.class);
    target.sectionTime = Utils.findRequiredViewAsType(source, R.id.textview_room_order_section_time, "field 'sectionTime'", TextView.class);
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.headerIndicator = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'headerIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpaMenuWithPhotosCell.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind() call throw instead of
    // quietly running again.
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
