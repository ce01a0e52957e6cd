/*
 * Binds the title, loading indicator, recycler view and continue button of PeopleCountActivity
 * after the base binding. The button also gets a debounced click listener that calls
 * onClickContinue, and the button view is kept in continueButtonView.
 */
package done.webee.ui.fast_checkin.people_count;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PeopleCountActivity_ViewBinding extends JesusActivity_ViewBinding {
  private PeopleCountActivity target;

  private View continueButtonView;

  public PeopleCountActivity_ViewBinding(PeopleCountActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.titlePeopleCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_people_count, "field 'titlePeopleCountTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_people_selection_count, "field 'recyclerView'", SimpleRecyclerView.class);
    // The untyped lookup is kept separate so the same View can be cast into the field and also
    // receive the listener; the description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.button_people_count_action, "field 'continueButton' and method 'onClickContinue'");
    target.continueButton = Utils.castView(view, R.id.button_people_count_action, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // The debounced listener stops a quick double tap from calling onClickContinue twice and
    // opening the booking form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue();
      }
    });
  }
}
