/*
 * Binds PeopleCountActivity2's title, loading indicator, recycler view and continue button from
 * the inflated layout. Each view is looked up by id and cast to its field's type, so a missing
 * view or a wrong class fails at bind time with a message that names the field. The continue
 * button's clicks go through DebouncingOnClickListener to onClickContinue, and the button view is
 * kept in continueButtonView.
 */
package done.webee.ui.fast_checkin2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PeopleCountActivity2_ViewBinding extends JesusActivity_ViewBinding {
  private PeopleCountActivity2 target;

  private View continueButtonView;

  public PeopleCountActivity2_ViewBinding(final PeopleCountActivity2 target, View source) {
    // The parent class's views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.titlePeopleCountTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_people_count, "field 'titlePeopleCountTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_people_selection_count, "field 'recyclerView'", SimpleRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_people_count_action, "field 'continueButton' and method 'onClickContinue'");
    target.continueButton = Utils.castView(view, R.id.button_people_count_action, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue();
      }
    });
  }
}
