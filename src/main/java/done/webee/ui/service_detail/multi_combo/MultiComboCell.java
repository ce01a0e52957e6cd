/*
 * Shows a spa choice as two linked dropdown texts: first a menu, then an item within that menu. On
 * bind the cell copies the saved positions from its model, rebuilds a two-level option list from
 * the spa's menus, and shows the chosen names. Tapping either text opens a picker dialog, and the
 * choice flows back through updateSelection or the sub-item handler. The cell fields and the model
 * fields hold the same two positions, and getSelectedValues turns the chosen item into an
 * id-to-value entry; the holder and context saved on bind are reused by every later update and
 * click.
 */
package done.webee.ui.service_detail.multi_combo;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Option;
import done.webee.data.model.Spa;
import done.webee.data.model.SpaMenu;
import done.webee.data.model.SpaMenuItem;
import done.webee.util.HotelHelper;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiComboCell extends SimpleCell<MultiComboModel, MultiComboCell.ViewHolder> {
    /**
     * Cell copies of the model's positions; updateSelection writes both copies, and
     * getSelectedValues reads these.
     */
    public int selectedItemPosition = 0; //default is item 0
    public int selectedSubPosition = 0; //default is sub item 0

    /**
     * Saved by onBindViewHolder and used by updateSelection and the click listeners, so the cell
     * must be bound before updateSelection runs with a non-empty option list.
     */
    Context context;
    ViewHolder viewHolder;

    public MultiComboCell(MultiComboModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_multi_combo;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        this.viewHolder = holder;
        this.context = context;

        //get input data
        MultiComboModel model = getItem();
        // The cell's positions are seeded from the model on every bind; positions picked in a
        // dialog are also stored on the model, so a rebind keeps them.
        selectedItemPosition = getItem().selectedItemPosition;
        selectedSubPosition = getItem().selectedSubPosition;

        String title = model.title;
        holder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title.toUpperCase());
        } else {
            holder.titleTextView.setVisibility(View.GONE);
        }
        holder.selectedItemTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                StyleUtil.getTintedDrawable(context, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);
        holder.selectedItemTextView.setClickable(true);

        holder.selectedSubItemTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                StyleUtil.getTintedDrawable(context, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary()), null);
        holder.selectedSubItemTextView.setClickable(true);

        // Passing the model's own spaID reloads the option list from the spa on every bind, so
        // changes to the spa's menus show up after a rebind.
        updateSelection(model.spaID, selectedItemPosition, selectedSubPosition);
    }

    private void onItemSelected(ViewHolder holder, String[] items, DialogInterface dialogInterface, int which) {
        selectedItemPosition = which;
        holder.selectedItemTextView.setText(items[which]);
        // Reset because the new menu may have fewer items: sub position 3 under a menu of four
        // items would be out of range under a menu of two.
        selectedSubPosition = 0; //reset back to default for new sub item
        // updateSelection also stores the new item position on the model and rewrites the sub text
        // and its click listener for the new menu.
        updateSelection(getItem().spaID, selectedItemPosition, selectedSubPosition);
    }

    private void onSubItemSelected(ViewHolder holder, String[] items, DialogInterface dialogInterface, int which) {
        selectedSubPosition = which;
        // Written to the model here because this path does not go through updateSelection; the
        // item position stays as it was.
        getItem().selectedSubPosition = which;
        holder.selectedSubItemTextView.setText(items[which]);
    }

    /**
     * Dialog rows are the option names in list order, so the tapped row index is directly an index
     * into list.
     */
    private void showItemDialog(Context context, ViewHolder holder, List<Option> list) {
        final String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).name;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.label_choose))
                .setItems(items, (dialogInterface, i) -> onItemSelected(holder, items, dialogInterface, i));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showSubItemDialog(Context context, ViewHolder holder, List<Option> list) {
        final String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).name;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.label_choose))
                .setItems(items, (dialogInterface, i) -> onSubItemSelected(holder, items, dialogInterface, i));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Turns the spa's menus into options whose child options are that menu's items. Only the items
     * get a value, set to the item's id, which getSelectedValues returns. An unknown spa id yields
     * an empty list.
     */
    private List<Option> loadOptions(String spaID) {
        Spa spa = HotelHelper.findSpaById(spaID);
        List<Option> results = new ArrayList<>();
        if (spa != null) {
            for (int i = 0; i < spa.menu.size(); i++) {
                SpaMenu m = spa.menu.get(i);
                Option option = new Option();
                option.id = m.id;
                option.name = m.name;
                List<Option> subOptions = new ArrayList<>();
                for (int j = 0; j < m.menuItems.size(); j++) {
                    SpaMenuItem mi = m.menuItems.get(j);
                    Option subOption = new Option();
                    subOption.id = mi.id;
                    subOption.name = mi.name;
                    subOption.value = mi.id;
                    subOptions.add(subOption);
                }
                option.options = subOptions;
                results.add(option);
            }
        }
        return results;
    }

    //update the selection representation which is the text in the textview
    public void updateSelection(String spaID, int itemPosition, int subPosition) {
        // An empty spaID keeps the previous option list and spa id and only moves the positions.
        if (!TextUtils.isEmpty(spaID)) {
            getItem().optionList = loadOptions(spaID);
            getItem().spaID = spaID; //update spaID
        }
        //update selected item/ sub item
        selectedItemPosition = itemPosition;
        selectedSubPosition = subPosition;
        getItem().selectedItemPosition = itemPosition;
        getItem().selectedSubPosition = subPosition;

        //reflect that in the view
        if (getItem().optionList != null && getItem().optionList.size() > 0) {
            //set text for selected item (always the item, not sub item)
            viewHolder.selectedItemTextView.setText(getItem().optionList.get(selectedItemPosition).name);

            // Each update replaces the previous listener, so the dialog always shows the current
            // option list.
            viewHolder.selectedItemTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemDialog(context, viewHolder, getItem().optionList);
                }
            });

            //set text for selected sub item (always the sub item, not item)
            List<Option> options = getItem().optionList.get(selectedItemPosition).options;
            // If the chosen menu has no items, the sub text and its listener keep whatever an
            // earlier update set.
            if (options != null && options.size() > 0) {
                viewHolder.selectedSubItemTextView.setText(options.get(selectedSubPosition).name);
                viewHolder.selectedSubItemTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured list is the chosen menu's items at the time of this update;
                        // picking another menu rebuilds it.
                        showSubItemDialog(context, viewHolder, options);
                    }
                });
            }
        }
    }

    //return a map (theoretically, a list of size 1) of the option id to it's value
    public Map<String, String> getSelectedValues() {
        // Holds at most one entry: the model id mapped to the chosen item's value, which is its
        // menu item id. It stays empty when there are no options or the chosen menu has no items.
        Map<String, String> valuesMap = new HashMap<>();
        if (getItem().optionList != null && getItem().optionList.size() > 0) {
            String optionId = getItem().id;
            if (getItem().optionList.get(selectedItemPosition) != null
                && getItem().optionList.get(selectedItemPosition).options != null
                && getItem().optionList.get(selectedItemPosition).options.size() > 0
                && getItem().optionList.get(selectedItemPosition).options.get(selectedSubPosition) != null) {
                String optionValue = getItem().optionList.get(selectedItemPosition).options.get(selectedSubPosition).value;
                valuesMap.put(optionId, optionValue);
            }
        }
        return valuesMap;
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.layout_multi_combo_container)
        LinearLayout container;
        @BindView(R.id.textview_multi_combo_title)
        TextView titleTextView;
        @BindView(R.id.textview_multi_combo_selected_item)
        TextView selectedItemTextView;
        @BindView(R.id.textview_multi_combo_selected_sub_item)
        TextView selectedSubItemTextView;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
