package done.webee.ui.preference_list;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class PreferenceListActivity_ViewBinding extends JesusActivity_ViewBinding {
  private PreferenceListActivity target;

  public PreferenceListActivity_ViewBinding(final PreferenceListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_preference_list_title, "field 'titleTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_preference_list, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_preference_list_save, "field 'saveButton' and method 'onClickSaveButton'");
    target.saveButton = Utils.castView(view, R.id.button_preference_list_save, "field 'saveButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveButton();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}
