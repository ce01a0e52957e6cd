/*
 * Binds the activity's recycler view and title text view by id after the superclass constructor
 * has run its own binding. Both lookups are required, so a layout without either id fails as soon
 * as this binding is constructed.
 */
package done.webee.ui.supported_language_list;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class SupportedLanguageListActivity_ViewBinding extends JesusActivity_ViewBinding {
  private SupportedLanguageListActivity target;

  public SupportedLanguageListActivity_ViewBinding(SupportedLanguageListActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.languageListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_supported_language_list, "field 'languageListRecyclerView'", SimpleRecyclerView.class);
    target.titleLanguageListTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_language_list, "field 'titleLanguageListTextView'", TextView.class);
  }
}
