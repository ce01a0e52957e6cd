/*
 * Binds HotelSearchResultActivity's seven views from the root view and routes fab clicks to
 * onClickFab; unbind clears those fields and the fab's listener. Each lookup fails if the id is
 * missing or the view has another type. Unbind throws when called a second time.
 */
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

public class HotelSearchResultActivity_ViewBinding implements Unbinder {
  private HotelSearchResultActivity target;

  /**
   * Keeps the fab view so unbind can remove its click listener after target.fab has been cleared.
   */
  private View view7f080203;

  public HotelSearchResultActivity_ViewBinding(HotelSearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f080203 = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so a fast double
    // tap calls onClickFab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageview_hotel_search, "field 'imageViewSearch'", ImageView.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_search_result, "field 'searchResultRecyclerView'", EpoxyRecyclerView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'editTextSearch'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty_state, "field 'emptyStateLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HotelSearchResultActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.imageViewSearch = null;
    target.searchResultRecyclerView = null;
    target.editTextSearch = null;
    target.loading = null;
    target.containerLoading = null;
    target.emptyStateLayout = null;

    // Removes the listener so the view no longer holds the code that calls back into the activity.
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
  }
}
