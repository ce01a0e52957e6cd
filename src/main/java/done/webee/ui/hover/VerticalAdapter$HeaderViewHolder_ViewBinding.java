/*
 * Finds the header layout's title, description and photo views by id and assigns them to a
 * VerticalAdapter.HeaderViewHolder. unbind nulls the three fields and releases the holder.
 */
package done.webee.ui.hover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class VerticalAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private VerticalAdapter.HeaderViewHolder target;

  public VerticalAdapter$HeaderViewHolder_ViewBinding(VerticalAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The description id is stored in subTitleTextView. Each lookup throws if its id is absent or
    // the view has a different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subTitleTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'photoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalAdapter.HeaderViewHolder target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.photoImageView = null;
  }
}
