/*
 * Shows one Data item as an image, a title and a radio button, and keeps the button's state in the
 * model's checked field so it survives view recycling. Tapping the image checks the button, and
 * the change listener copies that into checked.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.util.PicassoUtils;
import done.webee.xxnv.data.dynamic.Data;

public abstract class SingleSelectionWithImageModel extends EpoxyModelWithHolder<SingleSelectionWithImageModel.ComponentHolder> {
    Data data;
    ComponentHolder holder;
    boolean checked;

    @Override
    public void bind(ComponentHolder holder) {
        super.bind(holder);
        holder.title.setText(data.getTitle());
        PicassoUtils.loadImage(WeBeeApp.getInstance(), data.getImage(), holder.image, 4);
        this.holder = holder;
        // Removing the old listener first stops setChecked from writing into whichever model last
        // used this recycled view.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(checked);
        // From this point every toggle of the button, including one made through the image, is
        // copied into checked.
        holder.radioButton.setOnCheckedChangeListener((button, isChecked) -> checked = isChecked);
        holder.image.setOnClickListener((View view) -> selectRadioButton(holder, view));
    }

    /**
     * The button is only ever checked here, never unchecked, so tapping the image again leaves it
     * checked.
     */
    private static void selectRadioButton(ComponentHolder holder, View view) {
        holder.radioButton.setChecked(true);
    }

    class ComponentHolder extends BaseEpoxyHolder  {
        @BindView(R.id.imageview_single_selection_item) ImageView image;
        @BindView(R.id.textview_title_single_selection_item) TextView title;
        @BindView(R.id.radio_single_selection_item) RadioButton radioButton;
    }
}
