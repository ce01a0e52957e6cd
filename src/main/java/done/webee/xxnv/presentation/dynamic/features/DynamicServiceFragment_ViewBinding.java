/*
 * Binds the service screen's header texts, section list, action button and app bar views into the
 * fragment's fields. It routes the action button to onClickActionButton through a debouncing
 * listener. unbind clears those fields and the listener, and it may be called only once.
 */
package done.webee.xxnv.presentation.dynamic.features;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import done.webee.R;

public class DynamicServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private DynamicServiceFragment target;

  /**
   * Kept so unbind can detach the button's listener.
   */
  private View actionButtonView;

  public DynamicServiceFragment_ViewBinding(final DynamicServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has the wrong type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.epoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_dynamic_service, "field 'epoxy'", EpoxyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_action_dynamic_service, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.button_action_dynamic_service, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // Repeat taps are ignored until the debouncing listener's posted reset has run, so a double
    // tap does not call onClickActionButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickActionButton();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_skarlet, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout_skarlet, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.pinnedTitle = Utils.findRequiredViewAsType(source, R.id.textview_pinned_title, "field 'pinnedTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerSubtitle = null;
    target.epoxy = null;
    target.actionButton = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.pinnedTitle = null;

    // Removing the listener drops its reference to the fragment.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
