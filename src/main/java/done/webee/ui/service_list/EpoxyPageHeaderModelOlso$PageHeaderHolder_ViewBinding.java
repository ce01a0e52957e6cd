/*
 * Same binding as for the other page header, but aimed at the Olso holder. Three views are found
 * by id in the row, and each must exist with the expected type or the constructor fails. Unbind
 * releases all three views again.
 */
package done.webee.ui.service_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class EpoxyPageHeaderModelOlso$PageHeaderHolder_ViewBinding implements Unbinder {
  private EpoxyPageHeaderModelOlso.PageHeaderHolder target;

  public EpoxyPageHeaderModelOlso$PageHeaderHolder_ViewBinding(EpoxyPageHeaderModelOlso.PageHeaderHolder target,
      View source) {
    this.target = target;

    target.backgroundIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_page_header_background_icon, "field 'backgroundIconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_page_header_sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EpoxyPageHeaderModelOlso.PageHeaderHolder target = this.target;
    // A repeat call finds the target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundIconImageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
  }
}
