/*
 * Copies three views of a hotel group cell into the fields of a HotelGroupCell.ViewHolder, and
 * later clears them. The constructor finds each view by its id in the cell's view and casts it to
 * the widget type the field needs. It throws if a view is missing or has another type. unbind sets
 * the same three fields back to null.
 */
package done.webee.ui.hotel_group_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class HotelGroupCell$ViewHolder_ViewBinding implements Unbinder
{
    private HotelGroupCell.ViewHolder target;

    public HotelGroupCell$ViewHolder_ViewBinding(HotelGroupCell.ViewHolder target, View view)
    {
        this.target = target;

        target.photoImageView = Utils.findRequiredViewAsType(view, R.id.imageview_hotel_photo, "field 'photoImageView'", ImageView.class);
        target.logoImageView = Utils.findRequiredViewAsType(view, R.id.imageview_hotel_logo, "field 'logoImageView'", ImageView.class);
        target.containerLayout = Utils.findRequiredViewAsType(view, R.id.layout_hotel_cell_container, "field 'containerLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HotelGroupCell.ViewHolder target = this.target;
        // The target is cleared after the first unbind, so a second call throws. Callers must
        // unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoImageView = null;
        target.logoImageView = null;
        target.containerLayout = null;
    }
}
