/*
 * Shows one contact passed in the fragment arguments: its address, its phone numbers and a
 * horizontal row of social media icons. onActivityCreated first sets up the RecyclerView and then
 * unwraps the Contact to fill the views. Tapping the numbers picks one number into
 * callPhoneNumber, through a chooser when there are several, and shows a confirmation dialog
 * tagged "ContactCall". The call is placed when BaseFragment reports onCancelled for that tag and
 * CALL_PHONE is granted. Otherwise the permission is requested, and onRequestPermissionsResult
 * dials the same stored number once it is granted.
 */
package done.webee.ui.contact;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.model.Address;
import done.webee.data.model.Contact;
import done.webee.data.model.SocialMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactFragment extends BaseFragment implements ContactView {


    /**
     * Number for the pending call, set when the numbers are tapped and read after confirmation or
     * after a permission grant; it stays null if the list was empty.
     */
    private String callPhoneNumber;
    /**
     * Set by showPhoneNumbers, which also installs the click listener, so onNumberClicked never
     * runs before this is assigned.
     */
    private List<String> listPhoneNumber;
    /**
     * Bundle key under which the Parceler-wrapped Contact is expected in the arguments.
     */
    private static final String ARGS_CONTACT_FRAGMENT = "args_contact_fragment";

    @BindView(R.id.recyclerview_fragment_contact)
    RecyclerView contactRecyclerView;
    @BindView(R.id.linearlayout_fragment_contact_follow_us)
    LinearLayout layoutFollowUs;
    @BindView(R.id.textview_fragment_contact_address)
    TextView addressTextView;
    @BindView(R.id.textview_fragment_contact_number)
    TextView numberTextView;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_contact;
    }


    /**
     * ACTION_CALL places the call directly rather than opening the dialer, so it needs CALL_PHONE;
     * a number of "123" becomes the URI tel:123.
     */
    private void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts a request with
     * code 1 and returns false, so the caller must not dial now and onRequestPermissionsResult
     * takes over.
     */
    private boolean hasCallPermission() {
        if (Objects.requireNonNull(getContext()).checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG", "Permission is granted");
            return true;
        } else {
            Log.v("TAG", "Permission is revoked");
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * The chooser adapter is a copy of listPhoneNumber in the same order, so which indexes
     * straight into the list.
     */
    private void onPhoneNumberSelected(DialogInterface dialog, int which) {
        callPhoneNumber = listPhoneNumber.get(which);
        showConfirmationDialog(getString(R.string.app_name), "", "ContactCall");
    }

    private void onNumberClicked(View v) {

        // With two or more numbers a chooser is shown first; with one it is used directly; with
        // none the confirmation still appears and callPhoneNumber keeps its earlier value, which
        // may be null.
        if (listPhoneNumber.size() > 1) {
            ArrayList<String> items = new ArrayList<>(listPhoneNumber);
            Context c = (Context) Objects.requireNonNull(getContext());
            ArrayAdapter arrayAdapter = new ArrayAdapter(c, android.R.layout.simple_list_item_1, items);

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setAdapter(arrayAdapter, (dialog, which) -> onPhoneNumberSelected(dialog, which));
            builder.show();

        } else {
            if (listPhoneNumber.size() > 0)
                callPhoneNumber = listPhoneNumber.get(0);
            showConfirmationDialog(getString(R.string.app_name), "", "ContactCall");
        }
    }

    @Override
    public void onCancelled(String dialogTag) {
        super.onCancelled(dialogTag);

        // Only the call confirmation leads to dialing; other dialog tags are left to the base
        // class.
        if (dialogTag.equals("ContactCall")) {
            if (hasCallPermission()) {
                dial(callPhoneNumber);
            }
        }
    }

    /**
     * Null parts are skipped: line "Main St 1", postal code "1000", city "Springfield" and no
     * neighborhood give "Main St 1\n1000 Springfield ", with a trailing space.
     */
    public void showAddress(Address address) {
        String text = "";

        if (address.line != null) {
            text = address.line + "\n";
        }

        if (address.postalCode != null) {
            text += address.postalCode + " ";
        }

        if (address.city != null) {
            text += address.city + " ";
        }

        if (address.neighborhood != null) {
            text += address.neighborhood;
        }

        addressTextView.setText(text);
    }

    public void showSocialMedia(List<SocialMedia> socialMedias) {
        // An empty list hides the whole follow-us section and leaves the RecyclerView without an
        // adapter.
        if (socialMedias.size() > 0) {
            layoutFollowUs.setVisibility(View.VISIBLE);
            FollowAdapter followAdapter = new FollowAdapter(getContext(), socialMedias);
            contactRecyclerView.setAdapter(followAdapter);
        } else {
            layoutFollowUs.setVisibility(View.GONE);
        }

    }

    /**
     * Numbers are joined with newlines, so ["111", "222"] shows as "111\n222" and an empty list
     * shows nothing.
     */
    public void showPhoneNumbers(List<String> phoneNumbers) {

        this.listPhoneNumber = phoneNumbers;

        StringBuilder numbers = new StringBuilder();

        if (phoneNumbers.size() > 0) {
            numbers.append(phoneNumbers.get(0));

            for (int i = 1; i < phoneNumbers.size(); ++i) {
                numbers.append("\n");
                numbers.append(phoneNumbers.get(i));
            }
        }

        numberTextView.setOnClickListener(v -> onNumberClicked(v));
        numberTextView.setText(numbers.toString());
    }

    public void loadContact() {
        // Throws if the fragment was created without arguments; a missing or unwrapped-to-null
        // Contact leaves all views unchanged.
        Bundle arguments = Objects.requireNonNull(getArguments());
        Parcelable parcelable = (arguments.getParcelable(ARGS_CONTACT_FRAGMENT));
        Contact contact = (Contact) Parcels.unwrap(parcelable);

        if (contact != null) {
            showSocialMedia(contact.socialMedias);
            showAddress(contact.address);
            showPhoneNumbers(contact.phoneNumbers);
        }
    }

    /**
     * This must run before loadContact, because showSocialMedia sets the adapter on this
     * RecyclerView and expects a horizontal layout manager to be in place.
     */
    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        contactRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        loadContact();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 is the request code used in hasCallPermission; on a grant the number stored
            // before the request is dialed.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                    dial(callPhoneNumber);
                } else {
                    Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
