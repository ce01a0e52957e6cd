/*
 * Renders one Booking as a card in a SimpleRecyclerView list. The card shows the first room
 * number, a rounded photo, the check-in and check-out dates split into a day number and a
 * month/weekday pair, and a coloured status label. Two flags given at construction decide whether
 * the change control is shown and wired to open AccommodationSelectionDialog, and whether the
 * section title is visible. ButterKnife fills the ViewHolder's views and status colours when the
 * holder is created, so onBindViewHolder only reads them.
 */
package done.webee.ui.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.custom_view.RoundedTransformation;
import done.webee.data.model.Booking;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.ConvertUtils;
import done.webee.util.DateUtil;

public class SelectedAccommodationCell extends SimpleCell<Booking, SelectedAccommodationCell.ViewHolder> {
    /**
     * Read on every bind; when false the change control is made INVISIBLE, so it keeps its space
     * in the layout.
     */
    boolean showChangeButton;
    /**
     * When false the title is set GONE and takes no space, unlike the change control.
     */
    boolean showTitle;

    public SelectedAccommodationCell(Booking model, boolean showChangeButton,boolean showTitle) {
        super(model);
        this.showChangeButton=showChangeButton;
        this.showTitle=showTitle;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {


        // Only the first entry of rooms is shown. A null or empty array, or an empty first entry,
        // sets empty text so a recycled holder does not keep another booking's room. Example:
        // rooms {"101","102"} shows the room-number label followed by ": 101".
        String roomNumber="";
        if (getItem().rooms!=null&& getItem().rooms.length>0){
            roomNumber=getItem().rooms[0];
        }
        if (!TextUtils.isEmpty(roomNumber)) {
            holder.hotelNameTextView.setText(
                    context.getString(R.string.label_room_number) + ": " + roomNumber);
        } else {
            holder.hotelNameTextView.setText("");
        }
        // Picasso sizes the image to the ImageView bounds, centre-crops it and applies
        // RoundedTransformation built from 4dp converted to pixels. The grey colour serves as the
        // placeholder and the error image, and with no photo URL the same grey is set directly so
        // a recycled view drops the old image.
        if (!TextUtils.isEmpty(getItem().photo)) {
            Picasso.get().load(getItem().photo)
                    .transform(new RoundedTransformation(ConvertUtils.dpToPx(4), 0))
                    .fit()
                    .centerCrop()
                    .placeholder(R.color.grey_light)
                    .error(R.color.grey_light)
                    .into(holder.hotelPhotoImageView);
        } else {
            holder.hotelPhotoImageView.setImageResource(R.color.grey_light);
        }

        // The day number goes into one view, and the month name above the weekday name, separated
        // by a newline, into the other; an empty checkIn leaves both views as they are.
        String startDay = getItem().checkIn;
        if (!TextUtils.isEmpty(startDay)) {
            holder.startDay1TextView.setText(DateUtil.getDayOfMonth(startDay));
            holder.startDay2TextView.setText(
                    String.format("%s\n%s", DateUtil.getMonthName(startDay),
                            DateUtil.getWeekdayName(startDay)));
        }

        // Same split as check-in, applied to checkOut.
        String endDay = getItem().checkOut;
        if (!TextUtils.isEmpty(endDay)) {
            holder.endDay1TextView.setText(DateUtil.getDayOfMonth(endDay));
            holder.endDay2TextView.setText(
                    String.format("%s\n%s", DateUtil.getMonthName(endDay),
                            DateUtil.getWeekdayName(endDay)));
        }

        // Alpha is reset to full before the branch so that only the invalid case fades the card.
        String status = getItem().status;
        holder.containerCardView.setAlpha(1f);
        if (!TextUtils.isEmpty(status)) {
            String statusText;
            int statusColor;

            // Status strings are compared with BookingStatus constant names, so they must match
            // exactly, including case. A value that matches none of the four shows the app name on
            // white. Example: "awaiting_approval" gives the awaiting-approval label on the colour
            // held in yellow (status_orange).
            if (status.equals(BookingStatus.hotel_guest.name())) {
                statusText = context.getString(R.string.label_hotel_guest);
                statusColor = holder.green;
            } else if (status.equals(BookingStatus.awaiting_approval.name())) {
                statusText = context.getString(R.string.label_awaiting_approval);
                statusColor = holder.yellow;
            } else if (status.equals(BookingStatus.invalid_booking.name())) {
                statusText = context.getString(R.string.label_invalid_reservation);
                statusColor = holder.red;
                // Only invalid bookings fade the card. The alpha is reset to 1 before the status
                // check, so a recycled holder does not stay faded.
                holder.containerCardView.setAlpha(0.5f);
            } else if (status.equals(BookingStatus.future_guest.name())) {
                statusText = context.getString(R.string.label_future_guest);
                statusColor = holder.blue;
            } else {
                statusText = context.getString(R.string.app_name);
                statusColor = holder.white;
            }

            // With a null or empty status, neither text nor background is set on this bind.
            holder.statusTextView.setText(statusText);
            holder.statusTextView.setBackgroundColor(statusColor);
        }

        if(showChangeButton){
            holder.changeSelectedAccommodation.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so a recycled holder's click acts for the
            // current cell. Each click builds a new dialog and shows it through the activity's
            // support FragmentManager with an empty tag.
            holder.changeSelectedAccommodation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                        AccommodationSelectionDialog dialog = AccommodationSelectionDialog.newInstance();
                        dialog.show(manager, "");
                    }catch(ClassCastException cce) {
                        // the context was not a FragmentActivity
                        cce.printStackTrace();
                    }

                }
            });
        }else{
            holder.changeSelectedAccommodation.setVisibility(View.INVISIBLE);
        }

        if(showTitle){
            holder.selectedAccommodationTitle.setVisibility(View.VISIBLE);
        }else{
            holder.selectedAccommodationTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain every id the ViewHolder binds, or creating the holder throws.
        return R.layout.cell_selected_accommodation;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    /**
     * ButterKnife.bind in the constructor injects every annotated view and colour, so all fields
     * are set before the first onBindViewHolder.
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
        @BindView(R.id.button_change_selected_accommodation)
        TextView changeSelectedAccommodation;
        @BindView(R.id.textview_selected_accommodation)
        TextView selectedAccommodationTitle;

        /**
         * Resolved colour ints named after their use in the status branch rather than after their
         * resources.
         */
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
