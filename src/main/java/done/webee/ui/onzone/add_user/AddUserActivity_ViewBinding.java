/*
 * Binds AddUserActivity's recycler view after the base JesusActivity binding, finding it by id and
 * type and failing with the field's name if it is absent or not a SimpleRecyclerView.
 */
package done.webee.ui.onzone.add_user;

import android.view.View;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class AddUserActivity_ViewBinding extends JesusActivity_ViewBinding {
  private AddUserActivity target;

  public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
    super(target, source);
    this.target = target;

    target.addUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_onzone_user, "field 'addUserRecyclerView'", SimpleRecyclerView.class);
  }
}
