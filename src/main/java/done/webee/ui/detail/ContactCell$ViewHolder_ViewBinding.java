/*
 * Connects a ContactCell.ViewHolder's six fields (five text views and the email container) to
 * views found by id in the row view, and releases them in unbind. The holder reference is kept so
 * that unbind clears the same fields. A second unbind throws because the reference is already
 * null.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ContactCell$ViewHolder_ViewBinding implements Unbinder {
  private ContactCell.ViewHolder target;

  /**
   * A missing id or a view of another type throws an exception naming the field, so the layout
   * must contain all six ids.
   */
  public ContactCell$ViewHolder_ViewBinding(ContactCell.ViewHolder target, View source) {
    this.target = target;

    target.titleContactTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_contact, "field 'titleContactTextView'", TextView.class);
    target.subtitleContactTextView = Utils.findRequiredViewAsType(source, R.id.textview_contact_subtitle, "field 'subtitleContactTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_contact_address, "field 'addressTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_contact_phone_number, "field 'phoneNumberTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.textview_contact_email, "field 'emailTextView'", TextView.class);
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.layout_contact_email_container, "field 'emailContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContactTextView = null;
    target.subtitleContactTextView = null;
    target.addressTextView = null;
    target.phoneNumberTextView = null;
    target.emailTextView = null;
    target.emailContainer = null;
  }
}
