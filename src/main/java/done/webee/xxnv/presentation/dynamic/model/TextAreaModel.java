/*
 * Abstract form row for free-text input. bind shows the optional hint and keeps the live holder,
 * and unbind copies the typed text into lastContent before letting the holder go. getExtraItem
 * reports the text as one SelectedItem, with count "1", under sectionId. It reads the EditText
 * while the row is bound and lastContent otherwise, so the answer survives the view being
 * recycled.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import done.webee.base.BaseEpoxyHolder;
import done.webee.xxnv.data.dynamic.Validation;
import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.data.dynamic.response.SelectedItem;
import done.webee.xxnv.presentation.dynamic.base.BaseEpoxyModelWithHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class TextAreaModel extends BaseEpoxyModelWithHolder<TextAreaModel.ComponentHolder> {
    List<Validation> validationList;
    String sectionId;
    String hint;

    /**
     * Non-null only between bind and unbind; getExtraItem reads the EditText through it.
     */
    ComponentHolder holder;
    /**
     * Text saved at unbind; stays null until the first unbind.
     */
    String lastContent;

    @Override
    public ExtraItem getExtraItem() {
        validate();

        List<SelectedItem> info = new ArrayList<>();
        SelectedItem item = new SelectedItem();
        item.count = "1";
        if (holder != null) {
            item.value = holder.content.getText().toString();
        } else {
            item.value = lastContent;
        }
        info.add(item);

        return new ExtraItem(info, sectionId);
    }

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);

        if (!TextUtils.isEmpty(hint)) {
            holder.content.setHint(hint);
        }

        this.holder = holder;
    }

    @Override
    public void unbind(ComponentHolder holder) {
        super.unbind(holder);
        // Only the holder last bound is cleared. An unbind for any other holder leaves lastContent
        // and the live reference untouched.
        if (this.holder == holder) {
            lastContent = holder.content.getText().toString();
            this.holder = null;
        }
    }

    public void validate() {
        if (validationList != null && validationList.size() > 0) {
            for (Validation validation : validationList) {
                if (!TextUtils.isEmpty(validation.getRule())) {
                    if (validation.getRule().equals("non_empty")) {
                        // no action is taken for this rule
                    }
                }
            }
        }
    }

    class ComponentHolder  extends BaseEpoxyHolder {
        @BindView(done.webee.R.id.textview_input_content) EditText content;
    }
}
