/*
 * Shows a titled group of radio buttons, one for each choice in the model, and reports which one
 * is checked. Each bind builds a fresh inner radio group inside the holder's group, saves the
 * holder and then calls the view-holder listener. Checks go to onRadioChecked, which stores the
 * button id, equal to the choice's index, and calls the change listener. getCheckedChoices turns
 * that index into a one-entry map from the model id to the checked choice's value.
 */
package done.webee.ui.service_detail.single_choice_list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

import java.util.HashMap;
import java.util.Map;

public class SingleChoiceListCell extends SimpleCell<SingleChoiceListModel, SingleChoiceListCell.ViewHolder> {
    /**
     * Index of the checked choice in singleChoiceList; as an int field it starts at 0, so before
     * any check getCheckedChoices reports the first choice.
     */
    private int checkedItemId;

    OnViewHolderCreateListener onViewHolderCreateListener;

    OnChangeListener onChangeListener;

    /**
     * Holder from the latest bind, null before the first; clearSelection checks it.
     */
    ViewHolder viewHolder;


    /**
     * Builds a new inner group on every call and puts it in the holder's container in place of
     * any group from an earlier bind.
     */
    private void buildRadioGroup(Context context, ViewHolder viewHolder, SingleChoiceListModel singleChoiceListModel) {
        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.VERTICAL);

        // Each button's id is its index in the choice list
        for (int i = 0; i < singleChoiceListModel.singleChoiceList.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()
            ));
            // Using the index as the id lets a checked id go straight to singleChoiceList.get; for
            // example, with choices [a, b], checking the second button gives id 1 and so b.
            radioButton.setId(i);
            radioButton.setText(singleChoiceListModel.singleChoiceList.get(i).title);
            radioGroup.addView(radioButton);
        }


        // Afterwards the outer group holds exactly one child, the inner group, which
        // clearSelection finds at index 0.
        viewHolder.radioGroup.removeAllViews();
        viewHolder.radioGroup.addView(radioGroup);

        viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary()
        );

        String title = getItem().title;
        // An empty or null title leaves whatever text the view already shows, so a title from an
        // earlier bind can remain.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleTextView.setText(getItem().title);
        }


        radioGroup.setOnCheckedChangeListener((group, choiceId) -> onRadioChecked(group, choiceId));

    }

    private void onRadioChecked(RadioGroup group, int choiceId) {
        this.checkedItemId = choiceId;
        if (onChangeListener != null) {
            onChangeListener.onChoiceChanged(checkedItemId);
        }
    }

    public Map<String, String> getCheckedChoices() {
        Map<String, String> checkedChoices = new HashMap<>();
        // For example, model id "size" with choices [s, m], after the second button is checked,
        // gives {size=m.value}.
        checkedChoices.put(getItem().id, getItem().singleChoiceList.get(checkedItemId).value);
        return checkedChoices;
    }

    // Checks the first choice
    public void clearSelection() {
        // If choice 0 was not already checked, check(0) passes through onRadioChecked, so the
        // stored index and the change listener are updated as well.
        if (viewHolder != null) {
            // Checks id 0 on the inner group that holds the buttons.
            ((RadioGroup) viewHolder.radioGroup.getChildAt(0)).check(0);
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context,
                                  Object o) {
        buildRadioGroup(context, viewHolder, getItem());
        this.viewHolder = viewHolder;
        // The listener runs only after the holder is saved, so it can already call clearSelection.
        if (onViewHolderCreateListener != null) {
            onViewHolderCreateListener.onViewHolderCreated();
        }
    }

    public SingleChoiceListCell(SingleChoiceListModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_single_choice;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.radiogroup_single_choice)
        RadioGroup radioGroup;
        @BindView(R.id.textview_single_choice_list_title)
        TextView titleTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnViewHolderCreateListener(OnViewHolderCreateListener onViewHolderCreateListener) {
        this.onViewHolderCreateListener = onViewHolderCreateListener;
    }

    /**
     * Called at the end of each bind, once the radio buttons exist.
     */
    public interface OnViewHolderCreateListener {
        void onViewHolderCreated();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Receives the index of the newly checked choice.
     */
    public interface OnChangeListener {
        void onChoiceChanged(int checkedItemId);
    }
}
