/*
 * Binds a CardCell2.ViewHolder's photo, title and subtitle fields to the views with matching ids
 * inside the source view, and forgets the holder on unbind.
 */
package done.webee.ui.card_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CardCell2$ViewHolder_ViewBinding implements Unbinder {
  private CardCell2.ViewHolder target;

  public CardCell2$ViewHolder_ViewBinding(CardCell2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has a different class; the quoted
    // field name identifies the failing binding.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_card_photo, "field 'photoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_sub_title, "field 'subTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the reference leaves the holder's view fields set.
    this.target = null;
  }

}
