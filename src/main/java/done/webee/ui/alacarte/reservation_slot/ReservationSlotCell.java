/*
 * Renders one ReservationSlot as a list cell showing its title, a relative date label, an opening
 * time range and a seat count. Non-reservable slots are faded. The ViewHolder's views are bound by
 * ButterKnife when it is created. onBindViewHolder then fills them from the slot on each bind,
 * writing each piece of text only when its source values are present.
 */
package done.webee.ui.alacarte.reservation_slot;

import android.content.Context;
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
import done.webee.data.model.ReservationSlot;
import done.webee.util.DateUtil;

public class ReservationSlotCell extends SimpleCell<ReservationSlot, ReservationSlotCell.ViewHolder> {

  public ReservationSlotCell(ReservationSlot reservationSlot) {
    super(reservationSlot);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_reservation_slot;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder cellViewHolder, int cellPosition, Context context, Object payload) {
    final ReservationSlot reservationSlot = getItem();

    // slot title if available
    String title = reservationSlot.title;
    // A null or empty title leaves the title view as it is.
    if(!TextUtils.isEmpty(title)) {
      cellViewHolder.titleTextView.setText(title);
    }

    // relative date
    String date = reservationSlot.date;
    // The date is labelled only if DateUtil can parse it as a timestamp. An unparseable string, or
    // one yielding an empty relative label, leaves the date view untouched.
    if (!TextUtils.isEmpty(date) && DateUtil.parseTimestamp(date) != null) {
      String relativeDate = DateUtil.getRelativeDateLabel(context, date);

      if (!TextUtils.isEmpty(relativeDate)) {
        cellViewHolder.dateTextView.setText(relativeDate);
      }
    }

    // time
    if(!reservationSlot.isAllDay) {
      String opensAt = reservationSlot.opensAt;
      String closesAt = reservationSlot.closesAt;

      if (!TextUtils.isEmpty(opensAt) && !TextUtils.isEmpty(closesAt)) {
        cellViewHolder.timeTextView.setText(String.format("%s-%s", opensAt, closesAt));
      }

    } else {
      cellViewHolder.timeTextView.setText("");
    }

    // count
    String count = reservationSlot.availableSeats;
    if (!TextUtils.isEmpty(count)) {

      // The count is shown as given followed by the seat label, so "4" becomes "4 " plus the
      // uppercase seat string.
      cellViewHolder.countTextView.setText(String.format("%s %s", count, context.getString(R.string.label_seat_uppercase)));
    }

    // Alpha is set in both branches so that a reused holder from a dimmed slot does not stay faded
    // on a reservable one.
    if (!reservationSlot.isReservable){
      cellViewHolder.containerLayout.setAlpha(0.5f);
    } else{
      cellViewHolder.containerLayout.setAlpha(1f);
    }
  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.layout_slot_container)
    LinearLayout containerLayout;
    @BindView(R.id.textview_reservation_slot_title)
    TextView titleTextView;
    @BindView(R.id.textview_reservation_slot_date)
    TextView dateTextView;
    @BindView(R.id.textview_reservation_slot_time)
    TextView timeTextView;
    @BindView(R.id.textview_reservation_slot_count)
    TextView countTextView;

    ViewHolder(View cellView) {
      super(cellView);

      ButterKnife.bind(this, cellView);
    }
  }
}
