/*
 * Binds the four views of a near-by-location list cell into its ViewHolder and can clear them
 * again. The constructor looks up each required view by id and casts it, failing with a message
 * naming the field when it is absent. unbind nulls every field and the stored target; a second
 * call throws IllegalStateException because the target is already gone.
 */
package done.webee.ui.nearbylocations;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class NearByLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NearByLocationAdapter.ViewHolder target;

    public NearByLocationAdapter$ViewHolder_ViewBinding(NearByLocationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.textview_near_by_location_title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.textview_near_by_location_subtitle, "field 'subTitle'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.textview_near_by_location_description, "field 'description'", TextView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.near_by_location_header_layout, "field 'headerLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the holder's views can
        // still be nulled afterward.
        NearByLocationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.description = null;
        target.headerLayout = null;
    }
}
