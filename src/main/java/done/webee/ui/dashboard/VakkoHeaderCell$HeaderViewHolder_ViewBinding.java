/*
 * Connects a header cell's view holder to its layout by looking up four views by resource id and
 * resolving the white color from the view's context. unbind sets the four view fields to null and
 * drops the holder reference, and throws if called again. The color is a plain int and is left
 * unchanged.
 */
package done.webee.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class VakkoHeaderCell$HeaderViewHolder_ViewBinding implements Unbinder {
  private VakkoHeaderCell.HeaderViewHolder target;

  public VakkoHeaderCell$HeaderViewHolder_ViewBinding(VakkoHeaderCell.HeaderViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the field.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_dashboard_header_logo, "field 'logoImageView'", ImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_dashboard_header_action, "field 'actionButton'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_logo_container, "field 'container'", LinearLayout.class);
    target.socialMediaContainerLayout = Utils.findRequiredViewAsType(source, R.id.layout_dashboard_social_media_list, "field 'socialMediaContainerLayout'", LinearLayout.class);

    // The header cell passes this as the fallback when the logo background color is given.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  public void unbind() {
    VakkoHeaderCell.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.actionButton = null;
    target.container = null;
    target.socialMediaContainerLayout = null;
  }
}
