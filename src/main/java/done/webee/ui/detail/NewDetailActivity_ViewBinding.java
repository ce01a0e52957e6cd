/*
 * Connects the three views of NewDetailActivity to its fields by id after the base class has bound
 * its own views; each lookup fails if its view is missing or has another type, and the error names
 * the field.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class NewDetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private NewDetailActivity target;

  public NewDetailActivity_ViewBinding(NewDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // These ids must match the @BindView annotations on the activity's fields.
    target.detailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_detail, "field 'detailRecyclerView'", SimpleRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
