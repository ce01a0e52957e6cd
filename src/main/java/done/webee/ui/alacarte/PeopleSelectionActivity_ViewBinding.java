/*
 * Extends the JesusActivity binding, so the base constructor binds its own views first. It then
 * looks up this activity's list, loading indicator, loading container and title by id and stores
 * them on the activity. unbind nulls these four fields before calling the base unbind, and throws
 * if it is called again.
 */
package done.webee.ui.alacarte;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PeopleSelectionActivity_ViewBinding extends JesusActivity_ViewBinding {
  private PeopleSelectionActivity target;

  public PeopleSelectionActivity_ViewBinding(PeopleSelectionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.simpleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_people_selection_list, "field 'simpleRecyclerView'", SimpleRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.titlePeopleSelectionTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_people_selection, "field 'titlePeopleSelectionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSelectionActivity target = this.target;
    // Because the target is cleared before the base call, a repeated unbind fails here before
    // reaching the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleRecyclerView = null;
    target.loading = null;
    target.containerLoading = null;
    target.titlePeopleSelectionTextView = null;

    super.unbind();
  }
}
