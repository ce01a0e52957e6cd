/*
 * Shows one detail page, passed in the starting intent, as a vertical list of cells: an image
 * slider, a header with title and action button, the description and, when the page has a video, a
 * video cell with a thumbnail. onCreate unwraps the page, shows the loading overlay and builds the
 * list. The thumbnail is fetched on an io thread, and its cell is appended on the main thread,
 * after which the overlay hides. The pending fetch is held in a CompositeDisposable that onDestroy
 * disposes, and the activity finishes itself when an OnRequestSuccessEvent arrives.
 */
package done.webee.ui.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Data2;
import done.webee.data.model.Page2;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

public class NewDetailActivity extends JesusActivity {

  /**
   * Page unwrapped from the intent in handleData; onCreate builds the list only when this is
   * non-null.
   */
  private Page2 page2;

  @BindView(R.id.recyclerview_detail) SimpleRecyclerView detailRecyclerView;
  @BindView(R.id.loading) AVLoadingIndicatorView loading;
  @BindView(R.id.container_loading) FrameLayout containerLoading;

  CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Adds the slider, header and description cells in that order, so the video cell that the async
   * callback adds later ends up after them. Does nothing when the page or its data2 is null.
   */
  private void showPage(final Page2 page) {
    if (page != null && page.data2 != null) {
      List<String> sliderList = page.data2.images;
      // A null or empty image list still gets a slider cell, built from an empty list, so the
      // slider row is always present.
      if (sliderList != null && sliderList.size() > 0) {
        SliderCell sliderCell = new SliderCell(page.data2.images);
        detailRecyclerView.addCell(sliderCell);
      } else {
        detailRecyclerView.addCell(new SliderCell(Collections.emptyList()));
      }
      DetailModel detailHeaderModel = new DetailModel();
      detailHeaderModel.title = page.data2.title;
      detailHeaderModel.actionButton = page.data2.actionButton;
      DetailHeaderCell detailHeaderCell = new DetailHeaderCell(detailHeaderModel);
      detailHeaderCell.setOnPhoneCallClickListener(this);
      detailRecyclerView.addCell(detailHeaderCell);

      DetailModel detailDescriptionModel = new DetailModel();
      detailDescriptionModel.content = page.data2.description;
      DetailContentCell detailContentCell = new DetailContentCell(detailDescriptionModel);
      detailRecyclerView.addCell(detailContentCell);

      // Only a non-empty video URL starts the thumbnail fetch; otherwise the overlay hides at once
      // because no more cells are coming.
      if (!TextUtils.isEmpty(page.data2.video)) {
        // The bitmap is fetched off the main thread and the cell is added on it; on any error,
        // including the null result from loadBitmap, only the overlay is hidden and no video cell
        // appears.
        Disposable disposable = Single.fromCallable(() -> loadVideoThumbnail(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((thumbnail) -> addVideoCell(page, thumbnail),
                        (error) -> showLoading(false));
        // Tracked so that onDestroy can cancel the fetch and its callbacks no longer touch the
        // views of a destroyed activity.
        compositeDisposable.add(disposable);
      } else {
        showLoading(false);
      }
    }
  }

  private Bitmap loadVideoThumbnail(final Page2 page) {
    return loadBitmap(page.data2.video);
  }

  /**
   * Any failure is swallowed and turned into null, which the stream emits as an error.
   */
  private Bitmap loadBitmap(final String url) {
    try {
      return PicassoUtils.getBitmap(url);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Appends the video cell and hides the overlay; with a null thumbnail neither happens.
   */
  private void addVideoCell(final Page2 page, final Bitmap thumbnail) {
    if (thumbnail != null) {
      SimpleCell videoCell = new VideoCell(thumbnail);
      detailRecyclerView.addCell(videoCell);
      videoCell.setOnCellClickListener((SimpleCell.OnCellClickListener<Bitmap>) thumbnail1 -> openVideo(page, thumbnail1));
      showLoading(false);
    }
  }

  private void openVideo(final Page2 page, final Bitmap thumbnail) {
    Navigator.openVideo(this, page.data2.video);
  }

  /**
   * Shows the overlay only when asked to and the indicator isn't already shown; every other call,
   * including showLoading(true) while it is visible, hides it.
   */
  private void showLoading(final boolean isLoading) {
    if (isLoading && !loading.isShown()) {
      containerLoading.setVisibility(View.VISIBLE);
      loading.smoothToShow();
    } else {
      containerLoading.setVisibility(View.GONE);
      loading.smoothToHide();
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_detail;
  }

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
    return R.color.white;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before the page is built, so an OnRequestSuccessEvent that was posted sticky
    // earlier is delivered right away and closes the activity.
    EventBus.getDefault().register(this);
    handleData();
    loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    // The overlay appears before the list is built; showPage, or the video callback, hides it
    // again.
    showLoading(true);
    if (page2 != null) {
      showPage(page2);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing stops a pending thumbnail callback from adding a cell or toggling the overlay
    // after destruction.
    compositeDisposable.dispose();
    EventBus.getDefault().unregister(this);
  }

  private void handleData() {
    // Reads the page wrapped by Parceler under the "detail_data" key, so whoever starts this
    // activity must put it there.
    page2 = (Page2) Parcels.unwrap(getIntent().getParcelableExtra("detail_data"));
  }

  /**
   * Sticky, so an event posted before this activity registered still finishes it; delivery happens
   * on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onRequestSuccessEvent(OnRequestSuccessEvent event) {
    finish();
  }
}
