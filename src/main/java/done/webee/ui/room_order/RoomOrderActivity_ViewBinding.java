/*
 * Binds RoomOrderActivity in the same Butterknife pattern: it finds and casts the menu list, the
 * cart button, the container and the loading views by id, and sends cart action clicks to
 * onClickCartContainer through a debouncing listener. It also resolves the white colour resource
 * once, during binding, into an int field on the activity.
 */
package done.webee.ui.room_order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class RoomOrderActivity_ViewBinding extends JesusActivity_ViewBinding {
  private RoomOrderActivity target;

  private View cartActionView;

  public RoomOrderActivity_ViewBinding(final RoomOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.menuListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_room_order_menu_list, "field 'menuListRecyclerView'", RecyclerView.class);
    target.cartItemCountButton = Utils.findRequiredViewAsType(source, R.id.button_room_order_cart_count, "field 'cartItemCountButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_room_order_cart_action, "field 'cartActionButton' and method 'onClickCartContainer'");
    target.cartActionButton = Utils.castView(view, R.id.button_room_order_cart_action, "field 'cartActionButton'", Button.class);
    cartActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCartContainer();
      }
    });
    target.cartContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_room_order_cart_container, "field 'cartContainerLinearLayout'", LinearLayout.class);
    // The loading indicator and its frame are bound separately, so the activity can show or hide
    // the container around the spinner.
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);

    // Resolved once at bind time through the source view's context, so the activity can use the
    // colour as a plain int.
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.white);
  }
}
