/*
 * Connects a page-header holder to an inflated row. The constructor finds the background icon
 * image and the title and subtitle text views by id and stores them on the holder. It fails if any
 * of the three views is missing or has another type. Unbind sets all three back to null.
 */
package done.webee.ui.service_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class EpoxyPageHeaderModel$PageHeaderHolder_ViewBinding implements Unbinder {
  private EpoxyPageHeaderModel.PageHeaderHolder target;

  public EpoxyPageHeaderModel$PageHeaderHolder_ViewBinding(EpoxyPageHeaderModel.PageHeaderHolder target, View source) {
    this.target = target;

    target.backgroundIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_page_header_background_icon, "field 'backgroundIconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EpoxyPageHeaderModel.PageHeaderHolder target = this.target;
    // Guards against a second unbind, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundIconImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
