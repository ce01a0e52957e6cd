/*
 * Shows a header row with a search box. Each bind installs two handlers on the holder's field: an
 * editor action opens the search results through Navigator with the current text, and a text
 * watcher passes every finished edit to the HotelSearchListener set on the cell, if there is one.
 * The holder keeps its watcher so that the next bind can replace it.
 */
package done.webee.ui.page_header;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.Navigator;

public class PageHeaderWithSearchCell extends SimpleCell<PageHeaderModel, PageHeaderWithSearchCell.ViewHolder> {

  public PageHeaderWithSearchCell(PageHeaderModel pageHeaderModel) {
    super(pageHeaderModel);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_page_header_with_search;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
    return new ViewHolder((view));
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
    PageHeaderModel pageHeaderModel = getItem();

    // The keyboard's search action opens the search screen with the text typed so far.
    viewHolder.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
      // v is the search field, so the query is whatever it holds when the action fires; returning
      // true marks the action as handled.
      Navigator.openHotelSearchResult(context, v.getText().toString());
      return true;
    });
    // The watcher from an earlier bind is removed first, so a rebound holder fires the
    // listener once for each edit.
    if (viewHolder.textWatcher != null) {
      viewHolder.searchEditText.removeTextChangedListener(viewHolder.textWatcher);
    }
    // Stored on the holder rather than on the cell, so whichever cell binds this holder next can
    // remove it.
    viewHolder.textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The listener is read at each edit, so it may be set before or after binding; edits made
        // while it is null are dropped.
        if (hotelSearchListener != null) {
          hotelSearchListener.onSearchTextChanged(s.toString());
        }
      }
    };
    viewHolder.searchEditText.addTextChangedListener(viewHolder.textWatcher);
  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.edittext_search_hotel_list)
    EditText searchEditText;

    /**
     * Null until the first bind.
     */
    TextWatcher textWatcher;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface HotelSearchListener {
    void onSearchTextChanged(String queryText);
  }

  HotelSearchListener hotelSearchListener;

  public void setHotelSearchListener(HotelSearchListener hotelSearchListener) {
    this.hotelSearchListener = hotelSearchListener;
  }
}
