/*
 * Fills a CardCell.ViewHolder's photo, title and subtitle fields by finding their ids in the given
 * cell view, and drops its reference to the holder when unbound.
 */
package done.webee.ui.card_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CardCell$ViewHolder_ViewBinding implements Unbinder {
  private CardCell.ViewHolder target;

  public CardCell$ViewHolder_ViewBinding(CardCell.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given class, and
    // the quoted field name is used in that error text.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_card_photo, "field 'photoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only this object's reference is cleared; the holder's three view fields keep the views they
    // were given.
    this.target = null;
  }

}
