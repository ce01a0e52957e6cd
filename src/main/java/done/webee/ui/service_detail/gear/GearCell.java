/*
 * Shows one gear item as a row with a title, a count and plus/minus buttons, and reports count
 * changes to an optional listener that can also refuse increases. The count lives in a one-element
 * array that both click lambdas capture. It restarts from the model's quantity on every bind and
 * is never written back to GearModel. A listener set before binding also receives the starting
 * count when it is non-zero.
 */
package done.webee.ui.service_detail.gear;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class GearCell extends SimpleCell<GearModel, GearCell.ViewHolder> {
  /**
   * Null until setOnGearCountChangeListener is called, and every use checks for null.
   */
  private OnGearCountChangeListener onGearCountChangeListener;

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.textview_gear_title)
    TextView titleTextView;
    @BindView(R.id.textview_gear_quantity)
    TextView quantityTextView;
    @BindView(R.id.button_gear_plus)
    Button plusButton;
    @BindView(R.id.button_gear_minus)
    Button minusButton;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public GearCell(GearModel item) {
    super(item);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_gear;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(final ViewHolder viewHolder, int position, Context context, Object payload) {
    final GearModel gearModel = getItem();

    String title = gearModel.title;
    // A null or empty title leaves whatever text the recycled view already showed.
    if (!TextUtils.isEmpty(title)) {
      viewHolder.titleTextView.setText(title);
    }

    // A one-element array lets the lambdas below change the count, because captured locals must be
    // effectively final.
    final int[] quantity = { gearModel.quantity };
    viewHolder.quantityTextView.setText(String.valueOf(quantity[0]));
    // A non-zero starting count is reported on each bind, e.g. quantity 2 sends onCountChanged(id,
    // 2), so the listener sees the initial value.
    if (quantity[0] != 0) {
      if (this.onGearCountChangeListener != null) {
        this.onGearCountChangeListener.onCountChanged(gearModel.id, quantity[0]);
      }
    }

    viewHolder.plusButton.setOnClickListener(view -> {
      // Without a listener there is no upper limit.
      final boolean canIncrease = this.onGearCountChangeListener != null
        ? this.onGearCountChangeListener.canIncrease(gearModel.id, quantity[0])
        : true;
      if (canIncrease) {
        ++quantity[0];
        viewHolder.quantityTextView.setText(String.valueOf(quantity[0]));
        if (this.onGearCountChangeListener != null) {
          this.onGearCountChangeListener.onCountChanged(gearModel.id, quantity[0]);
        }
      }
    });

    viewHolder.minusButton.setOnClickListener(view -> {
      // The count never drops below the model's quantity: with quantity 2, a minus tap at 3 gives
      // 2, and at 2 it does nothing.
      if (quantity[0] > gearModel.quantity) {
        --quantity[0];
        viewHolder.quantityTextView.setText(String.valueOf(quantity[0]));
        if (this.onGearCountChangeListener != null) {
          this.onGearCountChangeListener.onCountChanged(gearModel.id, quantity[0]);
        }
      }
    });
  }

  public void setOnGearCountChangeListener(OnGearCountChangeListener onGearCountChangeListener) {
    this.onGearCountChangeListener = onGearCountChangeListener;
  }

  /**
   * canIncrease is asked with the current count before each plus step. onCountChanged receives the
   * new count after each change and the non-zero starting count on bind.
   */
  public interface OnGearCountChangeListener {
    boolean canIncrease(String gearId, int count);

    void onCountChanged(String gearId, int count);
  }
}
