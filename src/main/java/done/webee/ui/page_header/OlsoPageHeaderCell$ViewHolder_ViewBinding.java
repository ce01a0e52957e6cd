/*
 * Binds the three views of an Olso page header row to its view holder's fields. The constructor
 * finds each required id in the row's root and casts it, throwing if one is missing. unbind nulls
 * those fields and throws if it is called a second time.
 */
package done.webee.ui.page_header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OlsoPageHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  private OlsoPageHeaderCell.ViewHolder target;

  public OlsoPageHeaderCell$ViewHolder_ViewBinding(OlsoPageHeaderCell.ViewHolder target,
      View source) {
    this.target = target;

    target.backgroundIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_page_header_background_icon, "field 'backgroundIconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OlsoPageHeaderCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.backgroundIconImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
