/*
 * Renders one group row: a name, an optional valid-time line, and a nested Epoxy list of its
 * sub-items. onBindViewHolder copies the model's texts into the holder. It turns each
 * FlatSubItemModel into a FlatItemSubModelEpoxy_ whose click is routed back through
 * handleSubItemClick, then hands the list to a fresh FlatSubItemController. A listener set with
 * setSubItemClickListener receives the group position and a zero-based sub-item index.
 */
package done.webee.ui.flat_list_item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.local.LocalDataManager;

import java.util.ArrayList;
import java.util.List;

public class FlatItemCell extends SimpleCell<FlatItemModel, FlatItemCell.ViewHolder> {
    /**
     * Optional; while null, sub-item clicks are dropped in handleSubItemClick.
     */
    private SubItemClickListener subItemClickListener;

    /**
     * Positions arrive one-based, the same value used as the Epoxy id, and are reported
     * zero-based: the first sub-item comes in as 1 and goes out as 0.
     */
    private void handleSubItemClick(int groupPosition, int subItemPosition, View subItemView) {
        if (subItemClickListener != null) {
            subItemClickListener.onSubItemClick(groupPosition, subItemPosition - 1);
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int groupPosition, final Context context, Object o) {
        FlatItemModel inModel = getItem();

        String itemName = inModel.name;
        String validTime = inModel.validTime;

        holder.nameTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        // An empty name clears the old text, so a recycled holder never shows the previous
        // item's name.
        if (!TextUtils.isEmpty(itemName)) {
            holder.nameTextView.setText(itemName);
        } else {
            holder.nameTextView.setText("");
        }
        // GONE collapses the line when there is no time. VISIBLE is set again explicitly because a
        // recycled holder may still be hidden from an earlier item.
        if (!TextUtils.isEmpty(validTime)) {
            holder.validTimeTextView.setVisibility(View.VISIBLE);
            holder.validTimeTextView.setText(validTime);
        } else {
            holder.validTimeTextView.setVisibility(View.GONE);
        }


        // The counter is incremented before use, so ids and click positions run 1..n; three
        // sub-items get ids 1, 2 and 3.
        int subItemPosition = 0;
        List<FlatItemSubModelEpoxy_> subItemModels = new ArrayList<>();
        for (FlatSubItemModel model : inModel.subItemList) {
            subItemPosition++;
            // The lambda needs an effectively final copy, taken per iteration, so each click
            // reports its own position rather than the last one.
            int finalSubItemPosition = subItemPosition;
            subItemModels.add(new FlatItemSubModelEpoxy_()
                    .id(subItemPosition)
                    .name(model.name)
                    .bottomRightNote(model.bottomRightNote)
                    .bottomLeftNote(model.bottomLeftNote)
                    .onClickListener(subItemView -> {
                        // handle sub item on click
                        handleSubItemClick(groupPosition, finalSubItemPosition, subItemView);
                    })
                    .photo(model.photo)

            );

        }

        // A new layout manager and controller replace whatever the recycled holder had. setData
        // must follow setController so the models are built into this RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WeBeeApp.getInstance());
        holder.subItemListRecyclerView.setLayoutManager(linearLayoutManager);
        FlatSubItemController flatSubItemController = new FlatSubItemController();
        holder.subItemListRecyclerView.setController(flatSubItemController);
        flatSubItemController.setData(subItemModels);
    }

    public FlatItemCell(FlatItemModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }

    public interface SubItemClickListener {
        void onSubItemClick(int groupPosition, int subItemPosition);
    }

    /**
     * ButterKnife.bind fills these fields by id in the constructor; the ids must exist in
     * cell_item.
     */
    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_item_name)
        TextView nameTextView;
        @BindView(R.id.textview_item_available_time)
        TextView validTimeTextView;
        @BindView(R.id.recyclerview_sub_item_list)
        EpoxyRecyclerView subItemListRecyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            init();
        }

        private void init() {

        }
    }

    public void setSubItemClickListener(SubItemClickListener subItemClickListener) {
        this.subItemClickListener = subItemClickListener;
    }
}
