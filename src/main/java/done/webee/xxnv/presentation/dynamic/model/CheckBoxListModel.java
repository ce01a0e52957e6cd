/*
 * Shows an optionally titled group of checkboxes as a nested Epoxy list and tracks which ones are
 * ticked. Binding builds a nested controller over checkItemList and rebuilds the header text
 * views. Each toggle that reaches onItemStateChange updates checkedIds and, if a price listener is
 * set, sends it a signed price change. getExtraItem later validates the selection and turns the
 * ticked ids into SelectedItems for the section. checkedIds is the state shared between the
 * toggles and that final read, and it keeps the order in which items were ticked.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.util.ConvertUtils;
import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.data.dynamic.Validation;
import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.data.dynamic.response.SelectedItem;
import done.webee.xxnv.presentation.callbacks.OnItemStateChangeListener;
import done.webee.xxnv.presentation.callbacks.OnPriceUpdateListener;
import done.webee.xxnv.presentation.dynamic.base.BaseEpoxyModelWithHolder;
import done.webee.xxnv.presentation.dynamic.controller.CheckBoxListController;
import done.webee.xxnv.presentation.dynamic.exception.SectionValidationException;

import java.util.ArrayList;
import java.util.List;

import com.annimon.stream.Stream;

public abstract class CheckBoxListModel extends BaseEpoxyModelWithHolder<CheckBoxListModel.ComponentHolder> implements OnItemStateChangeListener {
    /**
     * Ids in the order they were ticked; not part of the model's equality, so toggling never
     * changes the model's hash.
     */
    private final List<String> checkedIds = new ArrayList<>();
    List<Validation> validationList;
    List<Data> checkItemList;
    OnPriceUpdateListener onPriceUpdateListener;
    String currency;
    String sectionId;
    String title;
    String subTitle;

    ComponentHolder holder;

    @Override
    public ExtraItem getExtraItem() throws SectionValidationException {
        // validate before getting all the selected item
        validateSelection();

        List<SelectedItem> selectedItemList = new ArrayList<>();
        // Output follows tick order, not list order; each id must match an entry in checkItemList,
        // and the first match by id supplies the title stored as value.
        for (String checkedId : checkedIds) {
            SelectedItem selectedItem = new SelectedItem();
            selectedItem.id = checkedId;
            Data selectedData = Stream.of(checkItemList)
                    .filter(datum -> datum.getId().equals(checkedId))
                    .findFirst()
                    .get();
            selectedItem.value = selectedData.getTitle();
            selectedItemList.add(selectedItem);
        }
        return new ExtraItem(selectedItemList, sectionId);
    }

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);
        // A fresh controller is made on every bind and given this model, which implements
        // OnItemStateChangeListener, along with the currency.
        TypedEpoxyController<List<Data>> epoxyController = new CheckBoxListController(this, currency);
        holder.epoxy.setLayoutManager(new LinearLayoutManager(WeBeeApp.getInstance()));
        holder.epoxy.setController(epoxyController);
        // Keeps up to 100 off-screen rows before they go back to the recycled pool.
        holder.epoxy.setItemViewCacheSize(100);
        epoxyController.setData(checkItemList);

        // Header views are rebuilt on every bind, so the layout is cleared first.
        holder.linearLayout.removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            TextView titleTextView = new TextView(WeBeeApp.getInstance());
            titleTextView.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_medium.otf"));
            titleTextView.setText(title);
            // Padding values are in pixels; the title gets 16 on all sides.
            int padding = 16;
            titleTextView.setPadding(padding, padding, padding, padding);
            holder.linearLayout.addView(titleTextView);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            TextView subTitleTextView = new TextView(WeBeeApp.getInstance());
            subTitleTextView.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_light.otf"));
            subTitleTextView.setText(subTitle);
            int padding = 16;
            // Top padding is 0 so the subtitle sits directly below the title.
            subTitleTextView.setPadding(padding, 0, padding, padding);
            holder.linearLayout.addView(subTitleTextView);
        }

        this.holder = holder;
    }

    /**
     * We will check for all the [Validation] available, if the rule is [at_least_one_selection], we check if we at least
     * have one selected item
     */
    public void validateSelection() throws SectionValidationException {
        // A null or empty list means no rule applies and the method returns normally; rules with
        // empty text are skipped and other rule names are ignored. Example: one rule
        // at_least_one_selection with nothing ticked throws with that rule's message, while one
        // ticked id lets it pass.
        if (validationList != null && validationList.size() > 0) {
            for (Validation validation : validationList) {
                if (TextUtils.isEmpty(validation.getRule())) {
                    continue;
                }
                if (validation.getRule().equals("at_least_one_selection") && checkedIds.size() == 0) {
                    throw new SectionValidationException(validation.getMessage());
                }
            }
        }
    }

    @Override
    public void onItemStateChange(String itemId, boolean isChecked) {
        if (isChecked) {
            // Ticking the same id twice adds it twice; the remove below drops only its first
            // occurrence.
            checkedIds.add(itemId);
            if (onPriceUpdateListener != null) {
                // Reports the item's parsed price as a positive change: if it parses to 2.5,
                // ticking sends 2.5 and unticking sends -2.5, so the listener's net change returns
                // to zero.
                Stream.of(checkItemList)
                        .filter(datum -> datum.getId().equals(itemId))
                        .findFirst()
                        .ifPresent(this::addItemPrice);
            }
        } else {
            checkedIds.remove(itemId);
            if (onPriceUpdateListener != null) {
                Stream.of(checkItemList)
                        .filter(datum -> datum.getId().equals(itemId))
                        .findFirst()
                        .ifPresent(this::subtractItemPrice);
            }
        }
    }

    private void addItemPrice(Data item) {
        onPriceUpdateListener.onPriceUpdate(ConvertUtils.parseDoubleOrZero(item.getPrice(), currency));
    }

    private void subtractItemPrice(Data item) {
        onPriceUpdateListener.onPriceUpdate(-ConvertUtils.parseDoubleOrZero(item.getPrice(), currency));
    }

    class ComponentHolder extends BaseEpoxyHolder {
        @BindView(R.id.epoxy_sublist)
        EpoxyRecyclerView epoxy;
        @BindView(R.id.layout_checkbox_header)
        LinearLayout linearLayout;
    }
}
