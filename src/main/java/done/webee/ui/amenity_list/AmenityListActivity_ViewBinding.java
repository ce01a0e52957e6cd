/*
 * Extends the base binding: once the superclass constructor has run, it looks up the amenity
 * recycler view by id in the source view and assigns it to the activity field.
 */
package done.webee.ui.amenity_list;

import android.view.View;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class AmenityListActivity_ViewBinding extends JesusActivity_ViewBinding {
  private AmenityListActivity target;

  public AmenityListActivity_ViewBinding(AmenityListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.amenityListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_amenity_list, "field 'amenityListRecyclerView'", SimpleRecyclerView.class);
  }
}
