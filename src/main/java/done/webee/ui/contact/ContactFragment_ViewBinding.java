/*
 * Wires the contact fragment's four annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup is required, so a missing view or one of
 * the wrong type fails the binding at construction. unbind can run only once; a second call throws
 * because the target reference has already been dropped.
 */
package done.webee.ui.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the view is missing or has the
    // wrong type.
    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_fragment_contact, "field 'contactRecyclerView'", RecyclerView.class);
    target.layoutFollowUs = Utils.findRequiredViewAsType(source, R.id.linearlayout_fragment_contact_follow_us, "field 'layoutFollowUs'", LinearLayout.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.textview_fragment_contact_address, "field 'addressTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.textview_fragment_contact_number, "field 'numberTextView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ContactFragment target = this.target;
    // Clearing target first makes any second unbind call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactRecyclerView = null;
    target.layoutFollowUs = null;
    target.addressTextView = null;
    target.numberTextView = null;
  }
}
