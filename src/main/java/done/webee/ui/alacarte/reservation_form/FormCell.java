/*
 * Renders one FormModel as a list cell that shows only its title. The cell inflates its layout,
 * makes a ViewHolder whose text view ButterKnife binds, then fills that view with the title text
 * and color on each bind.
 */
package done.webee.ui.alacarte.reservation_form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class FormCell extends SimpleCell<FormModel, FormCell.ViewHolder> {
  protected FormCell(FormModel item) {
    super(item);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_form;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder cellViewHolder, int cellPosition, Context context, Object payload) {
    FormModel form = getItem();

    // The color is read from LocalDataManager on every bind, so a changed color shows up the next
    // time a cell is bound.
    cellViewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

    String title = form.title;
    // A null or empty title sets the text to null, so a reused holder does not keep the title of
    // the item it showed before.
    if (!TextUtils.isEmpty(title)) {
      cellViewHolder.titleTextView.setText(form.title);
    } else {
      cellViewHolder.titleTextView.setText(null);
    }

  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.textview_form_title)
    TextView titleTextView;

    ViewHolder(View cellView) {
      super(cellView);

      ButterKnife.bind(this, cellView);
    }
  }
}
