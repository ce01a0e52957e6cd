/*
 * Renders one selectable section as a RadioGroup: bind fills the group with an optional title, an
 * optional subtitle and one RadioButton per Data item, using the item's id, parsed as an int, as
 * the button's view id. Checking a button reaches onRadioChecked, which finds the matching item,
 * records its id for the section and sends the change in price to the OnPriceUpdateListener.
 * getExtraItem later reads the checked id from the last bound holder, after validateSelection has
 * enforced any required-selection rule. Before the first bind there is no holder, so both report
 * no selection.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.util.ConvertUtils;
import done.webee.xxnv.data.dynamic.Data;
import done.webee.xxnv.data.dynamic.Validation;
import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.data.dynamic.response.SelectedItem;
import done.webee.xxnv.presentation.callbacks.OnPriceUpdateListener;
import done.webee.xxnv.presentation.dynamic.base.BaseEpoxyModelWithHolder;
import done.webee.xxnv.presentation.dynamic.exception.SectionValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.annimon.stream.Stream;

public abstract class RadioGroupModel extends BaseEpoxyModelWithHolder<RadioGroupModel.ComponentHolder> {
    List<Validation> validationList;
    List<Data> checkItemList;
    OnPriceUpdateListener onPriceUpdateListener;
    String currency;
    String sectionId;
    String title;
    String subTitle;
    /**
     * Last holder passed to bind; getExtraItem and validateSelection read the checked button from
     * it, and it stays null until the first bind.
     */
    ComponentHolder holder;
    /**
     * Title of the most recently recorded choice; getExtraItem sends it as the selected value.
     */
    private String selectedTitle;

    // used to assess the price differences of the radio buttons
    private double oldPrice = 0;
    // per section: whether the buttons were already added, and which id is checked
    private HashMap<String, Boolean> isButtonCreated = new HashMap<>();
    /**
     * Read on every bind, so a recycled view is restored to this section's earlier choice.
     */
    private HashMap<String, Integer> selectedId = new HashMap<>();


    /**
     * Reports the price change as a difference from the previous choice rather than as an absolute
     * price. Example: with oldPrice 0, choosing an item priced 2.5 reports +2.5 and stores 2.5;
     * then choosing one priced 1 reports -1.5 and stores 1.
     */
    private void selectAndUpdatePrice(int checkedId, Data checkItem) {
        selectedId.put(sectionId, checkedId);
        double currentPrice = ConvertUtils.parseDoubleOrZero(checkItem.getPrice(), currency);
        selectedTitle = checkItem.getTitle();
        // Calculate the price difference
        double priceDiff = currentPrice - oldPrice;
        // update the old price
        oldPrice = currentPrice;
        // notify the listener
        onPriceUpdateListener.onPriceUpdate(priceDiff);
    }

    /**
     * Ignores events from any group other than this holder's. Otherwise it takes the first item
     * whose id matches checkedId; if none matches, nothing is recorded and the listener is not
     * called.
     */
    private void onRadioChecked(final ComponentHolder holder, RadioGroup group, int checkedId) {
        if (group != holder.radioGroup) {
            return;
        }
        Stream.of(checkItemList)
                .filter(checkItem -> matchesId(checkedId, checkItem)).findFirst()
                .ifPresent(checkItem -> selectAndUpdatePrice(checkedId, checkItem));
    }

    @Override
    public ExtraItem getExtraItem() throws SectionValidationException {
        // Runs first, so a required but empty section throws before any item is built.
        validateSelection();

        List<SelectedItem> items = new ArrayList<>();

        // -1 means no button is checked; in that case, or with no bound holder, the ExtraItem
        // carries an empty list.
        if (holder != null && holder.radioGroup.getCheckedRadioButtonId() != -1) {
            SelectedItem item = new SelectedItem();
            // The checked view id is the item id that bind parsed, so an id written as plain
            // decimal, like 7, comes back unchanged.
            item.id = String.valueOf(holder.radioGroup.getCheckedRadioButtonId());
            // Taken from the recorded choice rather than from the button's text, which may carry a
            // price suffix.
            item.value = selectedTitle;
            items.add(item);
        }
        return new ExtraItem(items, sectionId);
    }

    @Override
    public void bind(final ComponentHolder holder) {
        super.bind(holder);
        this.holder = holder;
        // Buttons are built only once per sectionId and view; a later bind on the same view reuses
        // the existing children instead of adding duplicates.
        if (isButtonCreated.get(sectionId) == null
                || !TextUtils.equals(sectionId, (CharSequence) holder.radioGroup.getTag(R.id.radiogroup))) {
            // The listener is removed first, so clearing the check and removing the old children
            // cannot reach onRadioChecked and change the recorded choice or price.
            holder.radioGroup.setOnCheckedChangeListener(null);
            holder.radioGroup.clearCheck();
            holder.radioGroup.removeAllViews();
            if (!TextUtils.isEmpty(title)) {
                // The title and subtitle are plain TextViews placed inside the group ahead of the
                // buttons; setPadding values are in pixels.
                TextView titleTV = new TextView(WeBeeApp.getInstance());
                titleTV.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_medium.otf"));
                titleTV.setText(title);
                titleTV.setPadding(16, 16, 16, 16);
                holder.radioGroup.addView(titleTV);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                TextView subTitleTV = new TextView(WeBeeApp.getInstance());
                subTitleTV.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_light.otf"));
                subTitleTV.setText(subTitle);
                subTitleTV.setPadding(16, 0, 16, 16);
                holder.radioGroup.addView(subTitleTV);
            }
            for (Data checkItem : checkItemList) {
                RadioButton b = new RadioButton(WeBeeApp.getInstance());
                b.setTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_light.otf"));
                b.setTextColor(WeBeeApp.getInstance().getResources().getColor(R.color.palette_3));
                // Items whose price is empty or parses to zero show only their title; any other
                // item shows its title followed by the formatted price in the form "Title (+
                // price)".
                if (TextUtils.isEmpty(checkItem.getPrice()) ||
                        ConvertUtils.parseDoubleOrZero(checkItem.getPrice(), currency) == 0) {
                    b.setText(checkItem.getTitle());
                } else {
                    // title with the extra price
                    b.setText(String.format("%s (+ %s)", checkItem.getTitle(), ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(checkItem.getPrice(), currency), currency)));
                }
                b.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
                // The item id must be an integer string, because parseInt throws otherwise; it
                // becomes the view id used by check() and by onRadioChecked.
                b.setId(Integer.parseInt(checkItem.getId()));
                holder.radioGroup.addView(b, holder.radioGroup.getLayoutParams());
                // The flag is set inside the loop, so a section whose item list is empty is never
                // marked and is rebuilt on every bind.
                isButtonCreated.put(sectionId, true);
            }
            // Tags the view with its section, so a recycled view that is bound for another section
            // fails the test above and is rebuilt.
            holder.radioGroup.setTag(R.id.radiogroup, sectionId);
        }

        // Restores the section's earlier choice; when the group has just been rebuilt its listener
        // is still null here, so this check reports no price change.
        if (selectedId.get(sectionId) != null) {
            holder.radioGroup.check(selectedId.get(sectionId));
        }
       // Each bind replaces the listener with one that captures the current holder.
       holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onRadioChecked(holder, group, checkedId);
        });

    }

    /**
     * Holds the single RadioGroup; the title, subtitle and buttons are all added to it at runtime.
     */
    class ComponentHolder extends BaseEpoxyHolder {
        @BindView(R.id.radiogroup) RadioGroup radioGroup;
    }

    /**
     * Validate the selected data
     */
    public void validateSelection() throws SectionValidationException {
        if (validationList != null && validationList.size() > 0) {
            for (Validation v : validationList) {
                // Only the at_least_one_selection rule is acted on and other rules are skipped;
                // with no bound holder the check passes.
                if (!TextUtils.isEmpty(v.getRule()) && v.getRule().equals("at_least_one_selection")) {
                    if (holder != null && holder.radioGroup.getCheckedRadioButtonId() == -1) {
                        throw new SectionValidationException(v.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Matches against the decimal string of checkedId, so an item id must be in that form, like
     * "7", to be found.
     */
    private static boolean matchesId(int checkedId, Data checkItem) {
        return checkItem.getId().equals(String.valueOf(checkedId));
    }
}
