/*
 * Lets the user pick how many people are checking in, then opens the booking form with that count.
 * A single counter cell in the recycler view reports changes through its listener into
 * peopleCount. The continue click packs the count into a CustomField and passes both to the
 * navigator. The activity listens on EventBus from onCreate to onDestroy and closes itself when
 * the fast check-in flow signals that it has finished.
 */
package done.webee.ui.fast_checkin.people_count;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CustomField;
import done.webee.event.OnFinishFastChekinFlow;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_detail.gear.GearCell;
import done.webee.ui.service_detail.gear.GearModel;
import done.webee.util.Navigator;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PeopleCountActivity extends JesusActivity {
  @BindView(R.id.button_people_count_action)
  Button continueButton;
  @BindView(R.id.loading)
  AVLoadingIndicatorView loading;
  @BindView(R.id.textview_title_people_count)
  TextView titlePeopleCountTextView;

  @BindView(R.id.recyclerview_people_selection_count)
  SimpleRecyclerView recyclerView;

  /**
   * Starts at 1, so continuing without touching the selector sends one person.
   */
  int peopleCount=1;

  private void setupPeopleSelector() {
    GearModel model = new GearModel("1", 1, getString(R.string.label_person_plural));
    GearCell cell = new GearCell(model);
    // canIncrease always returns true, so this listener sets no upper limit; onCountChanged only
    // records the latest count for onClickContinue to send.
    GearCell.OnGearCountChangeListener onDS = new GearCell.OnGearCountChangeListener() {
      @Override
      public boolean canIncrease(String id, int count) {
        return true;
      }

      @Override
      public void onCountChanged(String id, int count) {
          peopleCount=count;
      }
    };
    cell.setOnGearCountChangeListener(onDS);
    recyclerView.addCell(cell);
  }
    /**
     * Gson serializes PeopleCountData through its annotated name, so a count of 3 gives the value
     * {"people_count":"3"}, and the number is sent as a JSON string.
     */
    private CustomField buildPeopleCountField(int count) {
        PeopleCountData data = new PeopleCountData();
        data.peopleCount = String.valueOf(count);
        CustomField field = new CustomField();
        field.value = new Gson().toJson(data);
        // custom field id that carries the people count
        field.id="310";
        return field;
    }

    class PeopleCountData {
        @SerializedName("people_count")
        String peopleCount;
    }
  /**
   * All three widgets use the same secondary color from LocalDataManager, which navigationColor
   * also returns.
   */
  private void applyThemeColors() {
    titlePeopleCountTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    continueButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration comes before the UI setup and is undone in onDestroy. Because the subscriber is
    // sticky, a finish event posted before this activity registered is delivered on registration
    // and closes it at once.
    EventBus.getDefault().register(this);
    applyThemeColors();
    setupPeopleSelector();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_people_count;
  }

  @Override
  protected boolean isBackButtonEnable() {
    return true;
  }

  @Override
  protected boolean isToolbarEnable() {
    return true;
  }

  @Override
  protected int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }

  /**
   * Sends the last recorded count both as a plain int and inside the built custom field.
   */
  @OnClick(R.id.button_people_count_action)
  public void onClickContinue() {
      Navigator.openBookingMaker(this, peopleCount, buildPeopleCountField(peopleCount));
  }

  /**
   * MAIN_ORDERED queues delivery on the main thread instead of running it inside the poster's
   * call.
   */
  @Subscribe(sticky=true,threadMode = ThreadMode.MAIN_ORDERED )
  public void onFinishActivity(OnFinishFastChekinFlow value) {
    finish();
  }
}
