/*
 * Binds the loading indicator and its surrounding frame of an AlacarteFormActivity to views found
 * under the source view. The parent binding runs first for the views shared with the base
 * activity.
 */
package done.webee.ui.alacarte.reservation_form;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class AlacarteFormActivity_ViewBinding extends JesusActivity_ViewBinding {
  private AlacarteFormActivity target;

  public AlacarteFormActivity_ViewBinding(AlacarteFormActivity target, View source) {
    // The parent binding must run first so that the base activity's views are bound before the
    // screen's own fields are set.
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup fails at binding time if the layout has no view with this id
    // or it is of another type.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
