/*
 * Shows a contact block in a list cell: header title and subtitle, an address joined into one
 * string, the first phone number and an email. onBindViewHolder fills each view from the Contact
 * item and resets the title, subtitle, address and phone when they are absent, so a reused holder
 * shows nothing stale. It then attaches click listeners. Phone taps go to a listener set through
 * setPhoneCallListener, and email taps go to Navigator.sendEmail.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Address;
import done.webee.data.model.Contact;
import done.webee.util.Navigator;

import java.util.List;

public class ContactCell extends SimpleCell<Contact, ContactCell.ViewHolder> {
    /**
     * Optional; while it is null, phone taps do nothing.
     */
    private OnPhoneCallListenerForContact onPhoneCallClickListenerForContact;

    public ContactCell(Contact contact) {
        super(contact);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_contact;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup view, View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Reads the number back from the view rather than from the Contact, so it sends whatever
     * onBindViewHolder displayed. An empty view, from no numbers or an empty first entry, triggers
     * no callback.
     */
    private void onPhoneClick(ViewHolder holder, @SuppressWarnings("unused") View view) {
        if (onPhoneCallClickListenerForContact != null) {
            if (!TextUtils.isEmpty(holder.phoneNumberTextView.getText().toString())) {
                onPhoneCallClickListenerForContact.onPhoneCall(holder.phoneNumberTextView.getText().toString());
            }
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payloads) {
        Contact contact = getItem();

        holder.titleContactTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        if (!TextUtils.isEmpty(contact.headerTitle)) {
            holder.titleContactTextView.setText(contact.headerTitle);
        } else {
            holder.titleContactTextView.setText("");
        }

        if (!TextUtils.isEmpty(contact.headerSubtitle)) {
            holder.subtitleContactTextView.setText(contact.headerSubtitle);
        } else {
            holder.subtitleContactTextView.setText("");
        }

        if (contact.address != null) {

            Address address = contact.address;
            // Fields are joined in the order line, postal code, city, neighborhood, and null ones
            // are skipped. For line "Main St 1", postal code "1000", city "Town" and neighborhood
            // "Center", the text is "Main St 1 1000 Town,\nCenter". An empty but non-null field
            // still adds its separator, since only null is skipped.
            String val = "";

            if (address.line != null) {
                val += address.line + " ";
            }
            if (address.postalCode != null) {
                val += address.postalCode + " ";
            }
            if (address.city != null) {
                val += address.city + ",\n";
            }
            if (address.neighborhood != null) {
                val += address.neighborhood;
            }

            holder.addressTextView.setText(val);
        } else {
            holder.addressTextView.setText("");
        }

        List<String> phoneNumbers = contact.phoneNumbers;
        holder.phoneNumberTextView.setText("");
        // The underline is cleared first so a holder reused from a contact that had a number does
        // not keep it when this contact has none.
        holder.phoneNumberTextView.setPaintFlags(holder.phoneNumberTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            // Only the first number is shown; an empty first entry leaves the view empty and
            // not underlined.
            String phoneNumber = phoneNumbers.get(0);
            if (!TextUtils.isEmpty(phoneNumber)) {
                holder.phoneNumberTextView.setText(phoneNumber);
                holder.phoneNumberTextView.setPaintFlags(holder.phoneNumberTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        // The listener is attached even when no number is shown; onPhoneClick then finds empty
        // text and does nothing.
        holder.phoneNumberTextView.setOnClickListener(view -> onPhoneClick(holder, view));

        String email = contact.email;
        if (!TextUtils.isEmpty(email)) {
            holder.emailContainer.setVisibility(View.VISIBLE);
            holder.emailTextView.setText(contact.email);
            holder.emailTextView.setPaintFlags(holder.emailTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // Hidden when there is no email; a later bind with an email shows the container
            // again.
            holder.emailContainer.setVisibility(View.GONE);
        }

        // The lambda captures this bind's email value, so a reused holder sends to the current
        // contact's address.
        holder.emailTextView.setOnClickListener(view -> openEmail(holder, email, view));

    }

    /**
     * The context is taken from the email view, and the two trailing arguments are passed as empty
     * strings.
     */
    private static void openEmail(ViewHolder holder, String email, @SuppressWarnings("unused") View view) {
        Navigator.sendEmail(holder.emailTextView.getContext(), email, "", "");
    }

    /**
     * Can be set before or after binding, since onPhoneClick reads the field at tap time.
     */
    public void setPhoneCallListener(OnPhoneCallListenerForContact phoneCallListenerForContact) {
        this.onPhoneCallClickListenerForContact = phoneCallListenerForContact;
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_title_contact)
        TextView titleContactTextView;

        @BindView(R.id.textview_contact_subtitle)
        TextView subtitleContactTextView;

        @BindView(R.id.textview_contact_address)
        TextView addressTextView;

        @BindView(R.id.textview_contact_phone_number)
        TextView phoneNumberTextView;

        @BindView(R.id.textview_contact_email)
        TextView emailTextView;

        @BindView(R.id.layout_contact_email_container)
        LinearLayout emailContainer;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the phone number text exactly as it is displayed, with nothing stripped or
     * reformatted.
     */
    public interface OnPhoneCallListenerForContact {
        void onPhoneCall(String phoneNumber);
    }
}
