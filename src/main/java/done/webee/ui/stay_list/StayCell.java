/*
 * Renders one booking in the stay list: room number, photo, check-in and check-out dates, a
 * coloured status label, and check-in, check-out and invoice buttons. On each bind it also asks
 * for the signed-in Cognito user's details in the background and stores the custom oracleId
 * attribute in the cell. The check-out and invoice clicks pass that value to Navigator together
 * with the booking's Oracle reservation id. Check-in and check-out clicks first require the
 * matching date to be today, and otherwise show a warning dialog through the hosting
 * StayListActivity. Button visibility is decided last, from the Oracle config, the reservation id
 * and the status.
 */
package done.webee.ui.stay_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.custom_view.RoundedTransformation;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.OracleConfig;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.util.AccommodationManager;
import done.webee.util.ConvertUtils;
import done.webee.util.DateUtil;
import done.webee.util.Navigator;

public class StayCell extends SimpleCell<Booking, StayCell.ViewHolder> {

    /**
     * Read from AccommodationManager when the cell is constructed, so the cell does not see a
     * later reassignment of that static field.
     */
    OracleConfig oracleConfig = AccommodationManager.oracleConfig;

    /**
     * Empty until the Cognito details callback fills it; a click before that passes the empty
     * string to Navigator.
     */
    private String oracleId = "";


    public StayCell(Booking item) {
        super(item);
    }

    /**
     * The context must be a StayListActivity; any other context fails the cast with
     * ClassCastException.
     */
    private void showWarningDialog(Context context, String title, String message, String primaryButton, String secondaryButton, DeloreanDialogFragment.OrientationType orientationType, boolean isCancelable) {
        Delorean delorean = new Delorean(title, message, primaryButton, secondaryButton, orientationType, isCancelable);

        DeloreanDialogFragment.newInstance(delorean)
                .show(((StayListActivity) context).getSupportFragmentManager(), "");
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {

        String roomNumber = "";
        // Only the first room is shown, so rooms ["204", "205"] displays 204. Null or empty rooms
        // leave roomNumber empty, and the else branch clears the text so a reused holder does not
        // show an old room.
        if (getItem().rooms != null && getItem().rooms.length > 0) {
            roomNumber = getItem().rooms[0];
        }
        if (!TextUtils.isEmpty(roomNumber)) {
            holder.hotelNameTextView.setText(context.getString(R.string.label_room_number) + ": " + roomNumber);
        } else {
            holder.hotelNameTextView.setText("");
        }

        // Picasso loads the photo asynchronously and shows grey_light while loading and on error;
        // without a URL the same colour is set directly.
        if (!TextUtils.isEmpty(getItem().photo)) {
            Picasso.get()
                    .load(getItem().photo)
                    .transform(new RoundedTransformation(ConvertUtils.dpToPx(4), 0))
                    .fit()
                    .centerCrop()
                    .placeholder(R.color.grey_light)
                    .error(R.color.grey_light)
                    .into(holder.hotelPhotoImageView);
        } else {
            holder.hotelPhotoImageView.setImageResource(R.color.grey_light);
        }


        String startDate = getItem().checkIn;
        // The day number goes into the first view, and the month name above the weekday name,
        // split by a newline, into the second. An empty date leaves the holder's previous text.
        if (!TextUtils.isEmpty(startDate)) {
            holder.startDay1TextView.setText(DateUtil.getDayOfMonth(startDate));
            holder.startDay2TextView.setText(String.format("%s\n%s", DateUtil.getMonthName(startDate), DateUtil.getWeekdayName(startDate)));
        }


        String endDate = getItem().checkOut;
        if (!TextUtils.isEmpty(endDate)) {
            holder.endDay1TextView.setText(DateUtil.getDayOfMonth(endDate));
            holder.endDay2TextView.setText(String.format("%s\n%s", DateUtil.getMonthName(endDate), DateUtil.getWeekdayName(endDate)));
        }

        String status = getItem().status;
        // With an empty status no label or click listener is set on this bind, but button
        // visibility below is still decided.
        if (!TextUtils.isEmpty(status)) {
            String statusText;
            int statusColor;
            // Matching is exact against the enum names, so "hotel_guest" gives the green label at
            // full opacity.
            if (status.equals(BookingStatus.hotel_guest.name())) {
                // hotel guest
                statusText = context.getString(R.string.label_hotel_guest);
                statusColor = holder.green;
                holder.containerCardView.setAlpha(1f);
            } else if (status.equals(BookingStatus.awaiting_approval.name())) {
                // pending
                statusText = context.getString(R.string.label_awaiting_approval);
                statusColor = holder.yellow;
                holder.containerCardView.setAlpha(1f);
            } else if (status.equals(BookingStatus.invalid_booking.name())) {
                // invalid
                statusText = context.getString(R.string.label_invalid_reservation);
                statusColor = holder.red;
                // Invalid bookings are dimmed to half opacity.
                holder.containerCardView.setAlpha(0.5f);
            } else if (status.equals(BookingStatus.future_guest.name())) {
                // future guest
                statusText = context.getString(R.string.label_future_guest);
                // Alpha is reset here as well, so a recycled cell does not keep the 0.5 from an
                // invalid booking.
                statusColor = holder.blue;
                holder.containerCardView.setAlpha(1f);
            } else {
                // Any other status falls back to the app name on white, and alpha is not set in
                // this branch.
                statusText = context.getString(R.string.app_name);
                statusColor = holder.white;
            }
            holder.statusTextView.setText(statusText);
            holder.statusTextView.setBackgroundColor(statusColor);

            holder.buttonCheckIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(startDate)) {
                        // The date string must hold a decimal long; Long.parseLong throws
                        // NumberFormatException otherwise, and DateUtil.isToday receives that
                        // number.
                        if (!DateUtil.isToday(Long.parseLong(startDate))) {
                            showWarningDialog(context, context.getString(R.string.label_warning_uppercase),
                                    context.getString(R.string.message_check_in_date_must_be_today),
                                    context.getString(R.string.label_ok),
                                    null, DeloreanDialogFragment.OrientationType.HORIZONTAL, true);
                        } else {
                            Navigator.openCheckIn(context, getItem().id);
                        }
                    }
                }
            });

            // The handler writes into this cell's oracleId field, and its result may arrive after
            // the buttons are already clickable.
            GetDetailsHandler detailsHandler = new GetDetailsHandler() {
                // Get details call succeeded
                @Override
                public void onSuccess(final CognitoUserDetails details) {
                    oracleId = details.getAttributes().getAttributes().get("custom:oracleId");
                }

                // Get details failed
                @Override
                public void onFailure(final Exception exception) {
                    exception.printStackTrace();
                }
            };

            // A new request is made on every bind, so each rebinding of the cell fetches the user
            // details again.
            UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(detailsHandler);

            holder.buttonCheckOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(endDate)) {
                        if (!DateUtil.isToday(Long.parseLong(endDate))) {
                            showWarningDialog(context, context.getString(R.string.label_warning_uppercase),
                                    context.getString(R.string.message_check_out_date_must_be_today),
                                    context.getString(R.string.label_ok),
                                    null, DeloreanDialogFragment.OrientationType.HORIZONTAL, true);
                        } else {
                            // Passes the booking id, its Oracle reservation id and the oracleId
                            // fetched above.
                            Navigator.openCheckOut(context, getItem().id, getItem().oracleReservationId, oracleId);
                        }
                    }
                }
            });

            holder.buttonCheckInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike check-in and check-out, the invoice button has no date check.
                    Navigator.openInvoice(context, getItem().oracleReservationId, oracleId);
                }
            });
        }


        //Por defecto
        if (oracleConfig == null || TextUtils.isEmpty(getItem().oracleReservationId)) {
            // A missing config or an empty reservation id hides all three buttons, whatever the
            // status is.
            holder.buttonCheckOut.setVisibility(View.GONE);
            holder.buttonCheckIn.setVisibility(View.GONE);
            holder.buttonCheckInvoice.setVisibility(View.GONE);
        } else {
            // Example: hotel_guest with isCheckOutActive true and isInvoiceActive false shows only
            // check-out. Check-in requires awaiting_approval, so check-in and check-out are never
            // visible together.
            if (BookingStatus.hotel_guest.name().equals(status) && oracleConfig.isCheckOutActive) {
                holder.buttonCheckOut.setVisibility(View.VISIBLE);
            } else {
                holder.buttonCheckOut.setVisibility(View.GONE);
            }

            if (BookingStatus.hotel_guest.name().equals(status) && oracleConfig.isInvoiceActive) {
                holder.buttonCheckInvoice.setVisibility(View.VISIBLE);
            } else {
                holder.buttonCheckInvoice.setVisibility(View.GONE);
            }

            if (BookingStatus.awaiting_approval.name().equals(status) && oracleConfig.isCheckInActive) {
                holder.buttonCheckIn.setVisibility(View.VISIBLE);
            } else {
                holder.buttonCheckIn.setVisibility(View.GONE);
            }
        }


    }


    @Override
    protected int getLayoutRes() {
        return R.layout.cell_booking;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    /**
     * Views and colour ints are injected by ButterKnife.bind in the constructor; the five colours
     * back the status label backgrounds.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_booking_start_day1)
        TextView startDay1TextView;
        @BindView(R.id.textview_booking_start_day2)
        TextView startDay2TextView;
        @BindView(R.id.textview_booking_end_day1)
        TextView endDay1TextView;
        @BindView(R.id.textview_booking_end_day2)
        TextView endDay2TextView;
        @BindView(R.id.textview_booking_hotel_name)
        TextView hotelNameTextView;
        @BindView(R.id.imageview_booking_hotel_photo)
        ImageView hotelPhotoImageView;

        @BindView(R.id.cardview_booking_container)
        CardView containerCardView;
        @BindView(R.id.textview_booking_status)
        TextView statusTextView;
        @BindView(R.id.button_check_in)
        Button buttonCheckIn;
        @BindView(R.id.button_check)
        Button buttonCheckOut;
        @BindView(R.id.button_show_invoice)
        Button buttonCheckInvoice;

        @BindColor(R.color.status_red)
        int red;
        @BindColor(R.color.status_green)
        int green;
        @BindColor(R.color.status_orange)
        int yellow;
        @BindColor(R.color.cart_color_primary)
        int blue;
        @BindColor(R.color.white)
        int white;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
