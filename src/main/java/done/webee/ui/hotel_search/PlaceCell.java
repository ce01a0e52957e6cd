/*
 * Shows one place name string per list row. The cell inflates the place layout and wraps the row
 * view in a holder that binds its text view. On each bind it writes the cell's item into that
 * view.
 */
package done.webee.ui.hotel_search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class PlaceCell extends SimpleCell<String, PlaceCell.ViewHolder> {

  protected PlaceCell() {
    super(null);
  }

  // Shows the cell's place name in its row.
  @Override
  protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
    String data = getItem();
    holder.placeTextView.setText(data);
  }

  // Layout used for each row.
  @Override
  protected int getLayoutRes() {
    return R.layout.cell_place;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new PlaceCell.ViewHolder(cellView);
  }

  protected static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.textview_place)
    TextView placeTextView;

    ViewHolder(View itemView) {
      super(itemView);
      // Binding here fills placeTextView once per inflated row, before any onBindViewHolder call
      // uses it.
      ButterKnife.bind(this, itemView);
    }
  }
}
