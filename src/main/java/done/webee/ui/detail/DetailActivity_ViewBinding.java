/*
 * Binds the detail screen's recycler view after the base activity bindings; findRequiredViewAsType
 * throws when the layout lacks recyclerview_detail or that view is not a SimpleRecyclerView.
 */
package done.webee.ui.detail;

import android.view.View;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class DetailActivity_ViewBinding extends JesusActivity_ViewBinding {
  private DetailActivity target;

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.detailRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recyclerview_detail, "field 'detailRecyclerView'", SimpleRecyclerView.class);
  }
}
