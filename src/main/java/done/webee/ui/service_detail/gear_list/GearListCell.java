/*
 * Shows a titled group of GearCells inside a nested recycler view and keeps a map from gear id to
 * the latest reported count. Each bind rebuilds the nested list from the model. It gives every
 * GearCell a listener that applies the group's maxItemCount and forwards counts to
 * updateGearCount. Callers read the counts through getGearCountMap.
 */
package done.webee.ui.service_detail.gear_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.service_detail.gear.GearCell;

import java.util.HashMap;
import java.util.Map;

public class GearListCell extends SimpleCell<GearListModel, GearListCell.ViewHolder> {
  /**
   * Keys are gear ids. An entry is dropped when a later report for it is zero.
   */
  private final Map<String, Integer> gearCountMap = new HashMap<>();

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.recyclerview_gear_list_title)
    TextView titleTextView;
    @BindView(R.id.recyclerview_gear_list)
    SimpleRecyclerView listRecyclerView;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public GearListCell(GearListModel item) {
    super(item);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_gear_list;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent,View cellView) {
      return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payload) {
      final GearListModel gearListModel = getItem();

      viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
      String title = gearListModel.title;
      if (!TextUtils.isEmpty(title)) {
        viewHolder.titleTextView.setText(title);
      } else {
        viewHolder.titleTextView.setVisibility(View.GONE);
      }

      // Every bind clears the list, adds the cells again and replaces their listener.
      viewHolder.listRecyclerView.removeAllCells();
      for (GearCell gearCell : gearListModel.gearCellList) {
        viewHolder.listRecyclerView.addCells(gearCell);
        gearCell.setOnGearCountChangeListener(new GearCell.OnGearCountChangeListener() {
          @Override
          public boolean canIncrease(String gearId, int count) {
            // The limit applies to each cell's own count, not to a total over the group. With
            // maxItemCount 3, a cell at 2 may rise to 3 and then no further. 0 means no limit.
            int maxItemCount = gearListModel.maxItemCount;
            return maxItemCount == 0 || count < maxItemCount;
          }

          @Override
          public void onCountChanged(String gearId, int count) {
            updateGearCount(gearId, count);
          }
        });
      }
    }

    /**
     * A first report for an id is stored even when it is zero, later reports replace it, and a
     * later zero removes it. Reports 1, 2, 0 leave no entry, while a lone 0 leaves 0.
     */
    private void updateGearCount(String gearId, int count) {
      if (!gearCountMap.containsKey(gearId)) {
        gearCountMap.put(gearId, count);
      } else {
        gearCountMap.remove(gearId);
        if (count != 0) {
          gearCountMap.put(gearId, count);
        }
      }
    }

    public Map<String, Integer> getGearCountMap() {
      // Returns the live map itself, so the caller sees later updates and any change the caller
      // makes alters this cell's state.
      return this.gearCountMap;
    }
  }
