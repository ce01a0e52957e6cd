/*
 * Shows a nested list of counter rows and keeps a running count of how many of each item was
 * picked. On bind it wires a CounterListController over counterItemList into the holder's
 * EpoxyRecyclerView. Row count changes come back through onCountChange, which updates
 * selectedItems and passes a signed unit price to onPriceUpdateListener. getExtraItem later turns
 * selectedItems into SelectedItem entries tagged with sectionId. The package-private fields are
 * filled through the setters of CounterListModel_.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.text.TextUtils;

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
import done.webee.xxnv.presentation.callbacks.OnCountChangeListener;
import done.webee.xxnv.presentation.callbacks.OnPriceUpdateListener;
import done.webee.xxnv.presentation.dynamic.base.BaseEpoxyModelWithHolder;
import done.webee.xxnv.presentation.dynamic.controller.CounterListController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import com.annimon.stream.Stream;

public abstract class CounterListModel extends BaseEpoxyModelWithHolder<CounterListModel.ComponentHolder> implements OnCountChangeListener {
    List<Data> counterItemList;

    List<Validation> validationList;

    String currency;

    OnPriceUpdateListener onPriceUpdateListener;

    String sectionId;

    /**
     * Maps an item id to its picked count; a key exists only while its count is at least 1, since
     * a decrement from 1 removes it.
     */
    private HashMap<String, Integer> selectedItems = new HashMap<>();
    /**
     * Last holder bound, compared in bind to tell a new holder from a rebind of the same one.
     */
    ComponentHolder holder;
    private boolean isControllerDataSet = false;

    @Override
    public ExtraItem getExtraItem() {
        validate();
        List<SelectedItem> selectedItemList = new ArrayList<>();
        // Keys are copied first, so output order follows HashMap iteration and is not fixed; e.g.
        // {"a"=2} yields one SelectedItem with id "a" and count "2".
        ListIterator<String> listIterator = new ArrayList<>(selectedItems.keySet()).listIterator();
        while (listIterator.hasNext()) {
            SelectedItem selectedItem = new SelectedItem();
            String id = listIterator.next();
            selectedItem.id = id;
            selectedItem.count = String.valueOf(selectedItems.get(id));
            // Every selected id must match an item in counterItemList, or get() throws.
            Data item = Stream.of(counterItemList).filter(e -> CounterListModel.hasId(id, e)).findFirst().get();
            selectedItem.value = item.getValue();
            selectedItemList.add(selectedItem);
        }
        return new ExtraItem(selectedItemList, sectionId);
    }

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);
        // The inner controller is built and fed on the first bind and for each new holder; later
        // binds of the same holder reuse it, so a new counterItemList set after that is not pushed
        // to the rows.
        if (!isControllerDataSet || this.holder != holder) {
            // The RecyclerView keeps up to 100 off-screen row views before recycling them.
            holder.epoxy.setItemViewCacheSize(100);
            TypedEpoxyController<List<Data>> controller = new CounterListController(this, currency);
            // Uses the application instance as context rather than the holder's view.
            holder.epoxy.setLayoutManager(new LinearLayoutManager(WeBeeApp.getInstance()));
            holder.epoxy.setController(controller);
            controller.setData(counterItemList);
            isControllerDataSet = true;
        }
        // Recorded after the check so the next bind can compare against it.
        this.holder = holder;
    }

    @Override
    public boolean shouldSaveViewState() {
        return false;
    }

    @Override
    public void unbind(ComponentHolder holder) {
        super.unbind(holder);
    }

    public void validate() {
        if (validationList != null && validationList.size() > 0) {
            for (Validation validation : validationList) {
                if (!TextUtils.isEmpty(validation.getRule()) && !TextUtils.isEmpty(validation.getRule())) {
                    if (validation.getRule().equals("non_empty")) {
                        // no action for this rule yet
                    }
                }
            }
        }
    }

    @Override
    public void onCountChange(String id, boolean isPlus) {
        // With no listener set, neither counts nor prices change.
        if (onPriceUpdateListener != null) {
            if (isPlus) {
                // Example: two plus taps on "a" store 1 then 2; two minus taps then store 1 and
                // remove the key.
                if (selectedItems.get(id) == null) {
                    selectedItems.put(id, 1);
                } else
                    selectedItems.put(id, selectedItems.get(id) + 1);
                // Adds the unit price of the matching item, 0 when it is not numeric; throws if the
                // id matches no item.
                onPriceUpdateListener.onPriceUpdate(ConvertUtils.parseDoubleOrZero(Stream.of(counterItemList).filter(e -> CounterListModel.hasIdForIncrement(id, e)).findFirst().get().getPrice(), currency));
            } else {
                if (selectedItems.get(id) != null) {
                    if (selectedItems.get(id) == 1)
                        selectedItems.remove(id);
                    else
                        selectedItems.put(id, selectedItems.get(id) - 1);
                }
                // A decrement reports the same unit price, negated.
                onPriceUpdateListener.onPriceUpdate(-ConvertUtils.parseDoubleOrZero(Stream.of(counterItemList).filter(e -> CounterListModel.hasIdForDecrement(id, e)).findFirst().get().getPrice(), currency));
            }
        }
    }

    /**
     * Same id test as hasId; Data ids must be non-null, since equals is called on them.
     */
    private static boolean hasIdForDecrement(String id, Data data) {
        return data.getId().equals(id);
    }

    private static boolean hasIdForIncrement(String id, Data data) {
        return data.getId().equals(id);
    }

    static private boolean hasId(String id, Data data) {
        return data.getId().equals(id);
    }

    /**
     * Its epoxy field is set by CounterListModel$ComponentHolder_ViewBinding and cleared on
     * unbind.
     */
    class ComponentHolder extends BaseEpoxyHolder {
        @BindView(R.id.epoxy_sublist)
        EpoxyRecyclerView epoxy;
    }
}
