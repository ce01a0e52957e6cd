/*
 * Binds the country code screen's recycler view, title and search field by id, on top of the
 * bindings of its base activity. The constructor lets the base class bind first and then fills in
 * the three fields. A missing or wrongly typed view fails at construction. unbind clears these
 * fields and then the base ones, and throws on a second call.
 */
package done.webee.ui.country_code;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class CountryCodeActivity_ViewBinding extends JesusActivity_ViewBinding {
  private CountryCodeActivity target;

  @UiThread public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    // The base binding runs first so the inherited fields are set before this class adds its own.
    super(target, source);
    this.target = target;

    target.countryCodeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_country_code, "field 'countryCodeRecyclerView'", SimpleRecyclerView.class);
    target.titleSelectCountryTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_select_country, "field 'titleSelectCountryTextView'", TextView.class);
    target.searchCountryEditText = Utils.findRequiredViewAsType(source, R.id.edittext_search_country, "field 'searchCountryEditText'", MaterialEditText.class);
  }

  @Override
  @CallSuper public void unbind() {
    CountryCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodeRecyclerView = null;
    target.titleSelectCountryTextView = null;
    target.searchCountryEditText = null;

    // The base bindings are released only after this class has cleared its own fields, the reverse
    // of the binding order.
    super.unbind();
  }
}
