/*
 * Binds the people count dialog's two buttons, title text view and recycler view to the dialog's
 * fields by resource id. It also wires the buttons' clicks to onClickActionButton and
 * onClickCloseButton through debouncing listeners. The button views are kept in fields so that
 * unbind can remove those listeners after clearing the dialog's fields.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class ElektraPeopleCountDialog_ViewBinding implements Unbinder {
  private ElektraPeopleCountDialog target;

  private View actionButtonView;

  private View closeButtonView;

  public ElektraPeopleCountDialog_ViewBinding(final ElektraPeopleCountDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_people_count_action, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.button_people_count_action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not confirm the count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_people_count_close, "field 'closeButton' and method 'onClickCloseButton'");
    target.closeButton = Utils.castView(view, R.id.button_people_count_close, "field 'closeButton'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCloseButton();
      }
    });
    target.titlePeopleCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_people_count, "field 'titlePeopleCountTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_people_selection_count, "field 'recyclerView'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    ElektraPeopleCountDialog target = this.target;
    // Only one unbind is allowed; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButton = null;
    target.closeButton = null;
    target.titlePeopleCountTextView = null;
    target.recyclerView = null;

    // The anonymous click listeners hold the dialog, so removing them keeps the button views from
    // keeping the dialog reachable after unbind.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
