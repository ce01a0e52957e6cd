/*
 * Binds TripAdvisorActivity's icon image view and wires its negative and action buttons to the
 * activity's handlers through debounced click listeners. Construction throws if any of the three
 * ids is missing from the layout.
 */
package done.webee.ui.survey;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class TripAdvisorActivity_ViewBinding extends JesusActivity_ViewBinding {
  private TripAdvisorActivity target;

  private View negativeButtonView;

  private View actionButtonView;

  public TripAdvisorActivity_ViewBinding(TripAdvisorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_survey_rating_social_media, "field 'iconImageView'", ImageView.class);
    // Bound only for its click method, so the view is not cast or stored in the activity; this
    // binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.button_tripadvisor_negative, "method 'onClickNegativeButton'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reaches the activity through the captured constructor parameter, so a tap runs its back
        // handling.
        target.onClickNegativeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tripadvisor_action, "method 'onClickActionButton'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActionButton();
      }
    });
  }
}
