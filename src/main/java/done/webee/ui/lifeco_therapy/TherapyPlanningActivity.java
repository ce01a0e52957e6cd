/*
 * Walks the user through booking a therapy as a chain of pages in a ViewPager2: category, therapy,
 * date, slot and room, then a confirmation dialog. Each Next press checks which LifeCoTherapy
 * field is still null, fetches the matching list from RemoteDataManager, and appends a
 * PlanFragment built from an id-to-label map. PlanFragment reports the pick back through
 * onPlanSelected, which fills that field. Back clears the fields of the page being left and drops
 * the last page. When the incoming therapy carries a cmsTherapyID, a remote mapping file is read
 * first and the flow jumps straight to therapists and dates.
 */
package done.webee.ui.lifeco_therapy;

import done.webee.data.network.Hosts;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;
import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.AvailableRooms;
import done.webee.data.model.AvailableSlots;
import done.webee.data.model.LifeCoTherapy;
import done.webee.data.model.Therapies;
import done.webee.data.model.Therapist;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.lifeco_therapy_planning.TherapyAdapter;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;
import org.parceler.Parcel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.annotations.SerializedName;

public class TherapyPlanningActivity extends JesusActivity implements PlanFragment.PlanListener{
    /**
     * Shared booking state read and written by every step; set from the intent in handleData, so
     * it must be loaded before any loader or button handler runs.
     */
    private LifeCoTherapy lifeCoTherapy;
    @BindView(R.id.textView_lifeco_title)
    TextView titleTextView;
    @BindView(R.id.viewpager_lifeco_therapy)
    ViewPager2 viewPager;
    @BindView(R.id.indicatorview_lifeco_therapy_page)
    PageIndicatorView indicator;
    @BindView(R.id.button_lifeco_therapy_back)
    Button backButton;
    @BindView(R.id.button_lifeco_therapy_next)
    Button nextButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;
    /**
     * Type of the page currently shown, set by showPlanPage and by the page-change callback;
     * onClickBackButton uses it to decide which fields to clear.
     */
    PlanType showingPlanType;
    TherapyAdapter adapter;


    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lifeco_therapy;
    }

    @Parcel
    public enum PlanType {
        category, therapy, date, slot, room
    }


    /**
     * Appends the new step as the last page, re-attaches the adapter and moves to the new last
     * index, so pages stack in the order they were loaded and showingPlanType tracks the newest
     * one.
     */
    private void showPlanPage(PlanType type, Map<String, String> data) {
        adapter.addFragment(PlanFragment.newInstance(type, data));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(adapter.getItemCount() - 1);
        this.showingPlanType = type;
        adapter.notifyDataSetChanged();
    }

    /**
     * Passing true dims the back button to half opacity and blocks clicks; false restores full
     * opacity and clicks.
     */
    private void setBackButtonEnabled(boolean isEnabled) {
        backButton.setClickable(!isEnabled);
        backButton.setEnabled(!isEnabled);
        if (isEnabled) {
            backButton.setAlpha(0.5f);
        } else backButton.setAlpha(1f);
    }

    /**
     * Works like setBackButtonEnabled for Next: true dims and blocks it, false restores it.
     */
    private void setNextButtonEnabled(boolean isEnabled) {
        nextButton.setClickable(!isEnabled);
        nextButton.setEnabled(!isEnabled);
        if (isEnabled) {
            nextButton.setAlpha(0.5f);
        } else nextButton.setAlpha(1f);
    }

    /**
     * Fetches the bookable dates for a therapy and therapist and shows them as the date page. Each
     * server timestamp becomes a key formatted by formatIsoDate, labelled with formatDisplayDate.
     * The LinkedHashMap keeps server order, and two timestamps that format to the same key
     * collapse into one entry.
     */
    private void loadDates(String therapyId, String terapistId) {
        showLoading(true);
        RemoteDataManager.getInstance().getAllergens(therapyId, terapistId).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(@NonNull Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    Map<String, String> data = new LinkedHashMap<>();
                    List<String> dates = response.body();
                    for (int i = 0; i < dates.size(); i++) {
                        data.put(DateUtil.formatIsoDate(DateTime.parse(dates.get(i))), DateUtil.formatDisplayDate(DateTime.parse(dates.get(i))));
                    }
                    showPlanPage(PlanType.date, data);
                }
                // Runs on every response, even an empty one: showLoading(false) re-enables both
                // buttons, then Next is disabled again until onPlanSelected sees a pick. With an
                // empty or unsuccessful response no page is added.
                showLoading(false);
                setNextButtonEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<List<String>> call, @NonNull Throwable t) {
                // On a network failure only the loader hides, so both buttons end up enabled and
                // no page is added.
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    /**
     * Fetches rooms free between the chosen start and end times for the therapy. Keys are room ids
     * and labels are room numbers, though onPlanSelected stores the label as teraphyRoom.
     */
    private void loadRooms(String startDate, String endDate, String therapyId) {
        showLoading(true);
        RemoteDataManager.getInstance().getAvailableRooms(startDate, endDate, therapyId).enqueue(new Callback<List<AvailableRooms>>() {
            @Override
            public void onResponse(@NonNull Call<List<AvailableRooms>> call, Response<List<AvailableRooms>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    Map<String, String> data = new LinkedHashMap<>();
                    List<AvailableRooms> rooms = response.body();
                    for (int i = 0; i < rooms.size(); i++) {
                        data.put(String.valueOf(rooms.get(i).id), rooms.get(i).roomNo);
                    }
                    showPlanPage(PlanType.room, data);
                }
                showLoading(false);
                setNextButtonEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<List<AvailableRooms>> call, @NonNull Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    /**
     * Slot strings serve as both key and label, so the id passed to onPlanSelected is the slot
     * text itself, later split on its dash into start and end.
     */
    private void loadSlots(String date, String therapyId, String terapistId) {
        showLoading(true);
        RemoteDataManager.getInstance().getAvailableSlots(date, therapyId, terapistId).enqueue(new Callback<List<AvailableSlots>>() {
            @Override
            public void onResponse(@NonNull Call<List<AvailableSlots>> call, Response<List<AvailableSlots>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    Map<String, String> data = new LinkedHashMap<>();
                    List<AvailableSlots> slots = response.body();
                    for (int i = 0; i < slots.size(); i++) {
                        data.put(slots.get(i).saat, slots.get(i).saat);
                    }

                    showPlanPage(PlanType.slot, data);
                }
                showLoading(false);
                setNextButtonEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<List<AvailableSlots>> call, @NonNull Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    /**
     * First step when no cmsTherapyID was supplied: lists therapy categories for the device
     * language, keyed by id.
     */
    private void loadCategories() {
        showLoading(true);
        RemoteDataManager.getInstance().getTherapiesByHotel(DeviceUtils.getLanguage()).enqueue(new Callback<List<Therapies>>() {
            @Override
            public void onResponse(@NonNull Call<List<Therapies>> call, Response<List<Therapies>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    Map<String, String> data = new LinkedHashMap<>();
                    List<Therapies> therapies = response.body();
                    for (Therapies therapy : therapies) {
                        data.put(String.valueOf(therapy.id), therapy.name);
                    }
                    showPlanPage(PlanType.category, data);
                }
                showLoading(false);
                setNextButtonEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<List<Therapies>> call, @NonNull Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    /**
     * Lists the therapies in the chosen category; cmsId here receives lifeCoTherapy.categoryID
     * from onClickNextButton.
     */
    private void loadTherapies(String cmsId) {
        showLoading(true);
        RemoteDataManager.getInstance().getTherapies(cmsId, DeviceUtils.getLanguage()).enqueue(new Callback<List<Therapies>>() {
            @Override
            public void onResponse(@NonNull Call<List<Therapies>> call, Response<List<Therapies>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    Map<String, String> data = new LinkedHashMap<>();
                    List<Therapies> therapies = response.body();
                    for (Therapies therapy : therapies) {
                        data.put(String.valueOf(therapy.id), therapy.name);
                    }
                    showPlanPage(PlanType.therapy, data);
                }
                showLoading(false);
                setNextButtonEnabled(true);
            }

            @Override
            public void onFailure(@NonNull Call<List<Therapies>> call, @NonNull Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    /**
     * Takes only the first therapist returned, stores its id and name, and chains straight into
     * loadDates, so no therapist page is shown. The loader stays visible across both calls; on an
     * empty or unsuccessful response it hides and nothing is added.
     */
    private void loadTherapists(String therapyId) {
        showLoading(true);
        RemoteDataManager.getInstance().getTherapists(therapyId).enqueue(new Callback<List<Therapist>>() {
            @Override
            public void onResponse(@NonNull Call<List<Therapist>> call, Response<List<Therapist>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    lifeCoTherapy.terapistId = String.valueOf(response.body().get(0).id);
                    lifeCoTherapy.therapistName = response.body().get(0).name;
                    loadDates(therapyId, String.valueOf(response.body().get(0).id));
                } else showLoading(false);
            }

            @Override
            public void onFailure(@NonNull Call<List<Therapist>> call, @NonNull Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    /**
     * An offscreen limit of 10 keeps earlier pages alive, and swiping is disabled so pages change
     * only through Back and Next. onPageSelected dims Back on the first page and syncs
     * showingPlanType from the adapter.
     */
    private void setupViewPager() {
        adapter = new TherapyAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setOffscreenPageLimit(10);
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setBackButtonEnabled(position == 0);
                showingPlanType = adapter.getPlanType(position);
            }
        });
    }

    /**
     * Tints the loader and both buttons with the same secondary colour that navigationColor
     * returns.
     */
    private void applyButtonTint() {
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        backButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
        nextButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
    }

    /**
     * Reached once therapy, date, slot and room are all set; the dialog receives the filled
     * LifeCoTherapy.
     */
    private void showPlanConfirmation() {
        TherapyPlanConfirmationDialog.newInstance(lifeCoTherapy).show(getSupportFragmentManager(), "");
    }

    /**
     * Gson target for the mapping file: a list of entries, each pairing a CMS menu item id with a
     * therapy id.
     */
    private class Matcher {
        @SerializedName("webee_cms_and_life_co_matches")
        List<MatchModel> matchModels;
    }

    private class MatchModel {
        @SerializedName("cms_menu_item_id")
        String cmsID;
        @SerializedName("life_co_therapy_id")
        String lifeCoID;
    }

    /**
     * Downloads the mapping JSON with a bare OkHttp client and finds the first entry whose CMS id
     * equals cmsTherapyID. A match sets teraphyId and calls loadTherapists, so the category and
     * therapy pages are skipped; with no match nothing further is loaded.
     */
    private void loadMatchesFromRemote() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
// add logging as last interceptor
        httpClient.addInterceptor(logging);
        Request request = new Request.Builder().url(Hosts.resolve("https://config.example/matches.json")).build();
        OkHttpClient client = httpClient.build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                Gson gson = new Gson();
                final Matcher matcher = gson.fromJson(response.body().string(), Matcher.class);
                Log.i("", "");
                // OkHttp calls back on a worker thread while loadTherapists touches views, so the
                // search runs through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (MatchModel match : matcher.matchModels) {
                            if (match.cmsID.equals(lifeCoTherapy.cmsTherapyID)) {
                                String lifeCoId = match.lifeCoID;
                                lifeCoTherapy.teraphyId = lifeCoId;
                                loadTherapists(lifeCoId);
                                break;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Order matters: handleData must fill lifeCoTherapy before the cmsTherapyID check, and
     * setupViewPager must create the adapter before any loader's response calls showPlanPage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyButtonTint();
        handleData();
        setupViewPager();
        if (lifeCoTherapy.cmsTherapyID != null) {
            loadMatchesFromRemote();
        } else loadCategories();
    }

    /**
     * Unwraps the LifeCoTherapy passed under bundle_life_co_therapy; if the result is null an
     * empty object is used, so the flow starts at categories.
     */
    private void handleData() {
        lifeCoTherapy = Parcels.unwrap(getIntent().getParcelableExtra("bundle_life_co_therapy"));
        if (lifeCoTherapy == null) lifeCoTherapy = new LifeCoTherapy();
    }

    /**
     * Stores the pick for the given step and re-enables Next. For a slot, an id with exactly one
     * dash is split into start and end times prefixed with the chosen date: date D and id
     * 10:00-11:00 give startDateTime D 10:00 and endDateTime D 11:00. Any other shape leaves the
     * previous start and end untouched.
     */
    @Override
    public void onPlanSelected(PlanType type, String id, String title) {
        setNextButtonEnabled(false);
        switch (type) {
            case category:
                lifeCoTherapy.categoryID = id;
                break;
            case therapy:
                lifeCoTherapy.teraphyId = id;
                lifeCoTherapy.therapyName = title;
                break;
            case date:
                lifeCoTherapy.teraphyDate = id;
                break;
            case slot: {
                lifeCoTherapy.teraphySlot = id;
                String[] slot = id.split("-");
                if (slot.length == 2) {
                    lifeCoTherapy.startDateTime = lifeCoTherapy.teraphyDate + " " + slot[0];
                    lifeCoTherapy.endDateTime = lifeCoTherapy.teraphyDate + " " + slot[1];
                }
            }
            break;
            case room:
                lifeCoTherapy.teraphyRoom = title;
                break;
        }
    }

    /**
     * Shows or hides the loader and, through the button helpers, disables both buttons while
     * loading and re-enables them afterwards.
     */
    public void showLoading(boolean isLoading) {
        setBackButtonEnabled(isLoading);
        setNextButtonEnabled(isLoading);
        if (isLoading) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the fields of the page being left so that the next Next press reloads that step, then
     * drops the last page and moves to the new last one. Leaving the category page clears nothing,
     * so categoryID keeps its value.
     */
    @OnClick(R.id.button_lifeco_therapy_back)
    public void onClickBackButton() {
        switch (showingPlanType) {
            case therapy:
                lifeCoTherapy.teraphyId = null;
                lifeCoTherapy.therapyName = null;
                break;
            case date:
                lifeCoTherapy.terapistId = null;
                lifeCoTherapy.teraphyDate = null;
                break;
            case slot:
                lifeCoTherapy.startDateTime = null;
                lifeCoTherapy.teraphySlot = null;
                lifeCoTherapy.endDateTime = null;
                break;
            case room:
                lifeCoTherapy.teraphyRoom = null;
                break;
        }
        adapter.removeLastFragment();
        viewPager.setCurrentItem(adapter.getItemCount() - 1);
    }

    /**
     * Picks the next step from the first still-null field, in the order teraphyId, teraphyDate,
     * teraphySlot, teraphyRoom. For example, with therapy and date set but no slot it loads slots
     * for that date. When all four are set the confirmation dialog opens.
     */
    @OnClick(R.id.button_lifeco_therapy_next)
    public void onClickNextButton() {
        if (lifeCoTherapy.teraphyId == null) {
            loadTherapies(lifeCoTherapy.categoryID);
        } else if (lifeCoTherapy.teraphyDate == null) {
            loadTherapists(lifeCoTherapy.teraphyId);
        } else if (lifeCoTherapy.teraphySlot == null) {
            loadSlots(lifeCoTherapy.teraphyDate, lifeCoTherapy.teraphyId, lifeCoTherapy.terapistId);
        } else if (lifeCoTherapy.teraphyRoom == null) {
            loadRooms(lifeCoTherapy.startDateTime, lifeCoTherapy.endDateTime, lifeCoTherapy.teraphyId);
        } else showPlanConfirmation();
    }
}
