/*
 * Fills the three views of a service cell into an EpoxyServiceModel.ServiceHolder and clears them
 * again. The constructor looks each view up by id in the given root and casts it, failing if a
 * view is missing or of the wrong type; unbind nulls the holder's fields and is allowed only once.
 */
package done.webee.ui.service_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class EpoxyServiceModel$ServiceHolder_ViewBinding implements Unbinder {
  private EpoxyServiceModel.ServiceHolder target;

  public EpoxyServiceModel$ServiceHolder_ViewBinding(EpoxyServiceModel.ServiceHolder target,
      View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_service_icon, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_service_name, "field 'nameTextView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_service_item_container, "field 'containerLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EpoxyServiceModel.ServiceHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameTextView = null;
    target.containerLayout = null;
  }
}
