/*
 * Binds the country code cell holder's single TextView to its view in the cell layout, and unbind
 * nulls it again. The lookup is required, so a missing or wrongly typed view fails at
 * construction. Calling unbind a second time throws because the target reference has already been
 * cleared.
 */
package done.webee.ui.country_code;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class CountryCodeCell$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodeCell.ViewHolder target;

  @UiThread public CountryCodeCell$ViewHolder_ViewBinding(CountryCodeCell.ViewHolder target,
      View source) {
    this.target = target;

    target.countryCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_country_code, "field 'countryCodeTextView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    CountryCodeCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodeTextView = null;
  }
}
