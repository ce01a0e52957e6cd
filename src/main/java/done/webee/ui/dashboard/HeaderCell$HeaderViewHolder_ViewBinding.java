/*
 * Binds a HeaderCell.HeaderViewHolder to the logo image, action button and logo container found in
 * a source view. It also resolves the white color into the holder's int field from the view's
 * context. unbind nulls only the three view fields, leaving white set, and throws if called twice.
 */
package done.webee.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class HeaderCell$HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderCell.HeaderViewHolder target;

  public HeaderCell$HeaderViewHolder_ViewBinding(HeaderCell.HeaderViewHolder target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_dashboard_header_logo, "field 'logoImageView'", ImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_dashboard_header_action, "field 'actionButton'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_logo_container, "field 'container'", LinearLayout.class);

    Context context = source.getContext();
    // This fills the @BindColor field that HeaderCell passes as the fallback when parsing the logo
    // background color.
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    HeaderCell.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.actionButton = null;
    target.container = null;
  }
}
