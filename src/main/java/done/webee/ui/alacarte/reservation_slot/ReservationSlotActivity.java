/*
 * Lists a restaurant's reservation slots with pull-to-refresh and lets the user pick one. The
 * restaurant and service ids come from the launching intent. The restaurant is then fetched
 * asynchronously, and its slots are rebuilt into cells. Each time the list is filled, any slot
 * whose seat count is exactly "0" is hidden. Tapping a reservable slot opens people selection and
 * closes this screen. Failed or unsuccessful requests show an error dialog.
 */
package done.webee.ui.alacarte.reservation_slot;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.ReservationSlot;
import done.webee.data.model.Restaurant;
import done.webee.data.model.alacarte.AlacarteConfig;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.delorean.DeloreanUtil;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RestErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationSlotActivity extends JesusActivity implements SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.recyclerview_reservation_slot_list)
  SimpleRecyclerView reservationSlotRecyclerView;
  @BindView(R.id.id_swiperefresh_reservation_slot)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.textview_title_seat_selection)
  TextView titleSeatSelectionTextView;

  private String restaurantId;
  private String serviceId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The order matters: the refresh listener and colors are set first, the ids are read next, and
    // only then can loadData use restaurantId and the swipe layout.
    initViews();
    handleData();
    loadData();
  }

  @Override
  public int getLayout() {
    return R.layout.activity_seat_selection;
  }

  @Override
  public boolean isBackButtonEnable() {
    return true;
  }

  @Override
  public boolean isToolbarEnable() {
    return true;
  }


  private void initViews() {
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());

    titleSeatSelectionTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
  }

  private void handleData() {
    // Both ids arrive as Parceler-wrapped extras, so they are unwrapped and cast back to String.
    restaurantId = (String) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_reservation_slot_restaurant_id"));
    serviceId = (String) Parcels.unwrap(getIntent().getParcelableExtra("alacarte_reservation_slot_service_id"));
  }

  private void loadData() {
    // A null or empty restaurant id skips the request entirely, so nothing is fetched and the list
    // is left as it was.
    if (!TextUtils.isEmpty(restaurantId)) {
      // get stay id, if there is no one, pass null
      String stayId = LocalDataManager.getSelectedStay() != null ? LocalDataManager.getSelectedStay().id : null;

      loadRestaurantSlots(HotelHelper.getHotelId(), restaurantId, stayId);
    }
  }

  @Override
  public void onRefresh() {
    // A pull gesture reruns the whole fetch, and populateSlots clears the old cells, so refreshes
    // do not stack duplicate slots.
    loadData();
  }

  @Override
  public int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }

  private void loadRestaurantSlots(String hotelId, String restaurantId, String stayId) {
    // Because of showRefreshing's toggle rule, this turns the spinner on only if it is not already
    // showing.
    showRefreshing(true);

    Call<Restaurant> restaurantCall = RemoteDataManager.getInstance().getRestaurant(hotelId, restaurantId, stayId);
    restaurantCall.enqueue(new Callback<Restaurant>() {
      @Override
      public void onResponse(Call<Restaurant> call, Response<Restaurant> response) {
        // On Android, Retrofit delivers this callback on the main thread, so the views can be
        // touched directly here.
        showRefreshing(false);

        if (response.isSuccessful()) {
          Restaurant restaurant = response.body();
          // A successful response with no body stops the spinner but leaves the list unchanged.
          if (restaurant != null) {
            populateSlots(restaurant.reservationSlots, restaurant.timezoneId, restaurant.config);
          }
        } else {
          // For a non-2xx response, the HTTP reason phrase is shown, and an empty phrase falls
          // back to the generic error text in showErrorDialog.
          showErrorDialog(response.message());
        }
      }

      @Override
      public void onFailure(Call<Restaurant> call, Throwable t) {
        showRefreshing(false);
        t.printStackTrace();
        // Network and parsing failures are turned into a user-facing message by RestErrorUtil.
        showErrorDialog(new RestErrorUtil(ReservationSlotActivity.this).getErrorMessage(t));
      }
    });
  }

  private void populateSlots(List<ReservationSlot> reservationSlots, String timezoneId, AlacarteConfig alacarteConfig) {
    showRefreshing(false);
    // Clearing first makes each load replace the list instead of appending to it.
    reservationSlotRecyclerView.removeAllCells();

    // reservation slot list
    for (final ReservationSlot reservationSlot : reservationSlots) {
      // availableSeats is a string compared literally. "0" hides the slot, while "3", null or "00"
      // still add a cell.
      if (!"0".equals(reservationSlot.availableSeats)) {

        final ReservationSlotCell cell = new ReservationSlotCell(reservationSlot);
        reservationSlotRecyclerView.addCell(cell);

        // Non-reservable slots are still listed, dimmed by the cell, but get no click listener, so
        // tapping them does nothing.
        if (reservationSlot.isReservable) {
          // The listener gets the cell's slot as reservationSlot1. openReservation takes isAllDay
          // from the captured loop slot and everything else from the clicked one.
          cell.setOnCellClickListener(reservationSlot1 -> openReservation(timezoneId, alacarteConfig, reservationSlot, reservationSlot1));
        }
      }
    }

    // show empty state when no slot was added
    if (reservationSlotRecyclerView.getAllCells().size() == 0) {
      reservationSlotRecyclerView.addCell(createEmptyStateCell());
    }
  }

  private SimpleCell createEmptyStateCell() {
    ActionableEmptyStateModel model = new ActionableEmptyStateModel();
    model.title = getString(R.string.message_alacarte_no_slot);

    return new ActionableEmptyStateCell(model);
  }

  private void openReservation(String timezoneId, AlacarteConfig alacarteConfig, ReservationSlot oldreservationSlot, ReservationSlot reservationSlot) {
    // restaurantId and serviceId are the values read from the intent in handleData, carried
    // forward unchanged.
    Navigator.openPeopleSelection(this, restaurantId, reservationSlot, timezoneId, alacarteConfig, oldreservationSlot.isAllDay, serviceId);

    // Finishing means going back from people selection skips this list.
    finish();
  }

  private void showRefreshing(boolean isRefreshing) {
    // Asking for false always stops the spinner. Asking for true while it is already spinning also
    // stops it. Only a true request while it is idle starts it.
    if (swipeRefreshLayout.isRefreshing() || !isRefreshing) {
      swipeRefreshLayout.setRefreshing(false);
    } else {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  private void showErrorDialog(String errorMessage) {
    // A null or empty message falls back to the generic error string resource.
    DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(TextUtils.isEmpty(errorMessage) ? new DeloreanUtil(this).createErrorFromResource(R.string.message_generic_error) : new DeloreanUtil(this).createError(errorMessage));

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(deloreanDialogFragment, "");
    // commitAllowingStateLoss avoids the exception a normal commit throws when the callback
    // arrives after the activity has saved its state. The cost is that the dialog may be lost on
    // restore.
    fragmentTransaction.commitAllowingStateLoss();
  }
}
