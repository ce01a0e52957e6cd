package done.webee.ui.hotel_search_result;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;

/**
 * Binds the screen's views and sends fab clicks to onClickFab.
 */
public class HotelSearchResultActivity_ViewBinding implements Unbinder {
  private HotelSearchResultActivity target;

  /**
   * Keeps the fab view that the click listener is attached to.
   */
  private View view7f080203;

  public HotelSearchResultActivity_ViewBinding(HotelSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The fab is looked up as a required view because both the field and the click method depend
    // on it.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.a(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f080203 = view;
    // The debouncing listener drops rapid repeat taps, so the map is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    // Each field is bound by its layout id; the names in the messages identify which field failed.
    target.imageViewSearch = Utils.c(source, R.id.imageview_hotel_search, "field 'imageViewSearch'", ImageView.class);
    target.searchResultRecyclerView = Utils.c(source, R.id.recyclerview_search_result, "field 'searchResultRecyclerView'", EpoxyRecyclerView.class);
    target.editTextSearch = Utils.c(source, R.id.edittext_search, "field 'editTextSearch'", EditText.class);
    target.loading = Utils.c(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.c(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.emptyStateLayout = Utils.c(source, R.id.layout_empty_state, "field 'emptyStateLayout'", ConstraintLayout.class);
  }
}
