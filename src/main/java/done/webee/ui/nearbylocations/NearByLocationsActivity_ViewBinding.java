/*
 * Binds six views of the near-by locations screen into the activity after the superclass binding
 * has run. Each view is looked up by id as a required view and cast to its field's type; a missing
 * or wrongly typed view fails with a message naming the field. No click listeners are set here.
 */
package done.webee.ui.nearbylocations;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class NearByLocationsActivity_ViewBinding extends JesusActivity_ViewBinding {
    /**
     * The activity whose fields are assigned below.
     */
    private NearByLocationsActivity target;

    public NearByLocationsActivity_ViewBinding(NearByLocationsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_near_by_locations, "field 'cardRecyclerView'", RecyclerView.class);
        target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
        target.webAddress = Utils.findRequiredViewAsType(source, R.id.web_address, "field 'webAddress'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.webee_toolbar, "field 'toolbar'", Toolbar.class);
    }

}
