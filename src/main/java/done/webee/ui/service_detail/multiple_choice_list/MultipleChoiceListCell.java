/*
 * Shows a titled list of multiple-choice rows inside one recycler cell and records which rows are
 * checked. Each bind refills the nested list from the model's child cells and points each child's
 * state listener at setItemChecked. setItemChecked keeps a map from choice id to value, and
 * callers read that map through getCheckedItemList. The map belongs to this cell, not to the
 * holder, so it keeps its contents when the view is rebound.
 */
package done.webee.ui.service_detail.multiple_choice_list;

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
import done.webee.ui.service_detail.multiple_choice.MultipleChoiceCell;

import java.util.HashMap;

public class MultipleChoiceListCell extends SimpleCell<MultipleChoiceListModel, MultipleChoiceListCell.ViewHolder> {
    /**
     * Holds only checked items, keyed by choice id. Checking an id that is already present
     * replaces its value; unchecking an id that is absent leaves the map unchanged.
     */
    private final HashMap<String, String> checkedItemList = new HashMap<>();

    public MultipleChoiceListCell(MultipleChoiceListModel model) {
        super(model);
    }

    /**
     * For example, the events (a, x, true), (b, y, true) and then (a, x, false) leave {b=y}.
     */
    private void setItemChecked(String id, String value, boolean isChecked) {
        if (isChecked) {
            checkedItemList.put(id, value);
        } else {
            checkedItemList.remove(id);
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object o) {
        MultipleChoiceListModel model = getItem();
        String title = model.title;
        viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary()
        );
        // An empty or null title hides the view instead of showing blank text; a non-empty title
        // makes it visible again.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleTextView.setText(title);
            viewHolder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleTextView.setVisibility(View.GONE);
        }

        // Every bind replaces the child cells and their listeners, so all state changes
        // land in this cell's map.
        viewHolder.multipleChoiceListRecyclerView.removeAllCells();
        // The same child cell objects are added again on each bind, so setting the listener again
        // only replaces the earlier one with an equivalent one.
        for (MultipleChoiceCell multipleChoiceCell : model.multipleChoiceCellList) {
            viewHolder.multipleChoiceListRecyclerView.addCells(multipleChoiceCell);
            multipleChoiceCell.setOnItemStateChangeListener((id, value, isChecked) -> setItemChecked(id, value, isChecked));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_multiple_choice_list;
    }

    /**
     * Returns the cell's own map rather than a snapshot, so later check changes also appear in a
     * map the caller already holds.
     */
    public HashMap<String, String> getCheckedItemList() {
        return checkedItemList;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }

    /**
     * Holder for the title text and the nested list, filled in by the generated binding that
     * ButterKnife.bind runs.
     */
    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_multiple_choice_list_title)
        TextView titleTextView;
        @BindView(R.id.recyclerview_multiple_choice_list)
        SimpleRecyclerView multipleChoiceListRecyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
