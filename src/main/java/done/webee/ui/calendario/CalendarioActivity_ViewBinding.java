/*
 * Connects CalendarioActivity to its inflated layout. It assigns the Epoxy list and loading
 * indicator fields, and routes taps on the action button to onClickActionButton. The required-view
 * lookups throw if an id is missing or has the wrong type; the quoted names appear in that error.
 */
package done.webee.ui.calendario;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class CalendarioActivity_ViewBinding extends JesusActivity_ViewBinding {
  private CalendarioActivity target;

  /**
   * Holds the action button view found in the constructor.
   */
  private View view7f08009d;

  public CalendarioActivity_ViewBinding(final CalendarioActivity target, View source) {
    super(target, source);

    this.target = target;

    target.calendarioEpoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_calendario, "field 'calendarioEpoxy'", EpoxyRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_calendario, "field 'loading'", AVLoadingIndicatorView.class);
    // Only the button's click matters here, so no field of the activity receives it.
    View view = Utils.findRequiredView(source, R.id.button_calendario_action, "method 'onClickActionButton'");
    view7f08009d = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from submitting
    // the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionButton();
      }
    });
  }
}
