/*
 * Binds the search field of a header row to PageHeaderWithSearchCell.ViewHolder. The constructor
 * finds the required id and casts it to EditText, throwing if it is absent. unbind nulls the field
 * and throws on any second call.
 */
package done.webee.ui.page_header;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class PageHeaderWithSearchCell$ViewHolder_ViewBinding implements Unbinder {
  private PageHeaderWithSearchCell.ViewHolder target;

  public PageHeaderWithSearchCell$ViewHolder_ViewBinding(PageHeaderWithSearchCell.ViewHolder target,
      View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edittext_search_hotel_list, "field 'searchEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    PageHeaderWithSearchCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
  }
}
