/*
 * Shows a single-choice field as a list cell: a title, the chosen option's name with an arrow, and
 * that option's HTML description and photo. On bind it either shows the option at the model's
 * stored position and opens a chooser dialog on tap, or, when the model names a preselected value,
 * shows the matching option dimmed and fixed. A dialog choice updates the cell's and the model's
 * position, refreshes description and photo, and reports position, interval and value to the
 * listener. buildValueMap turns the current position into a field id to option value entry.
 */
package done.webee.ui.service_detail.dropdown;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Option;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DropdownCell extends SimpleCell<DropdownModel, DropdownCell.ViewHolder> {
    /**
     * Matches a tag-like run: a '<', then quoted strings or characters other than quotes and '>',
     * then a '>'. The quoted alternatives let a '>' inside an attribute value stay part of the
     * tag.
     */
    private static final String HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";

    /**
     * Index into the model's option list of the option shown; buildValueMap reads it.
     */
    public int selectedItemPosition = 0;
    private Pattern pattern;
    /**
     * onOptionSelected calls this directly, so it must be set before any option can be picked.
     */
    DropdownCellListener dropdownCellListener;

    public DropdownCell(DropdownModel model) {
        super(model);
        // Compiled once per cell and reused by every isHtml call.
        pattern = Pattern.compile(HTML_PATTERN);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_dropdown;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }
    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object model) {
        DropdownModel dropdownModel = getItem();

        String title = dropdownModel.title;
        viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        if (!TextUtils.isEmpty(title)) {
            // An empty or null title hides the title view instead.
            viewHolder.titleTextView.setText(title.toUpperCase());
        } else {
            viewHolder.titleTextView.setVisibility(View.GONE);
        }

        // Right-side arrow tinted with the secondary color; the preselected branch removes it.
        viewHolder.selectedItemTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                StyleUtil.getTintedDrawable(context, R.drawable.ic_arrow_down,
                        LocalDataManager.getGenericColorSecondary()), null);

        // Holder views are reused across cells, so clickability is reset on each bind before the
        // preselected branch may turn it off.
        viewHolder.selectedItemTextView.setClickable(true);

        String id = dropdownModel.selectedItemId;
        // Seeded from the model's position on each bind; a choice made in the dialog is also
        // stored on the model, so a rebind keeps it.
        selectedItemPosition = dropdownModel.selectedItemPosition;

        // With no preselected value, the option at the stored position is shown. The size check
        // skips a position past the end; for example, position 3 with three options sets no text
        // and no tap handler.
        if (TextUtils.isEmpty(id)) {
            if (dropdownModel.optionList != null && dropdownModel.optionList.size() > selectedItemPosition
                    && dropdownModel.optionList.get(selectedItemPosition) != null) {
                String checkedValue = dropdownModel.optionList.get(selectedItemPosition).name;
                viewHolder.selectedItemTextView.setText(checkedValue);
                showDescription(viewHolder, dropdownModel.optionList.get(selectedItemPosition).description);
                showImage(viewHolder, dropdownModel.optionList.get(selectedItemPosition).photo, context);

                // Only this branch installs a tap handler; it opens the chooser over the model's
                // full option list.
                viewHolder.selectedItemTextView.setOnClickListener(view -> {
                    showOptionDialog(context, viewHolder, dropdownModel, view);
                });
            }
        } else {

            // A preselected item is shown dimmed and cannot be changed
            for (Option option : dropdownModel.optionList) {
                // Options are matched by value, not by name, and every match is applied in turn.
                // This branch leaves selectedItemPosition at the model's stored position, which
                // buildValueMap still reads.
                if (option.value.equals(id)) {
                    viewHolder.selectedItemTextView.setText(option.name);
                    viewHolder.selectedItemTextView.setClickable(false);
                    viewHolder.selectedItemTextView.setAlpha(0.2f);
                    // Zero resource ids remove the arrow, so the field no longer looks tappable.
                    viewHolder.selectedItemTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    showDescription(viewHolder, option.description);
                    showImage(viewHolder, option.photo, context);

                    viewHolder.selectedItemTextView.setClickable(false);
                    viewHolder.selectedItemTextView.setAlpha(0.2f);
                }
            }
        }

        // Visibility is set in both cases because the badge view may come from a reused holder.
        if (!TextUtils.isEmpty(getItem().badgeTitle)) {
            viewHolder.badgeTitleTextView.setVisibility(View.VISIBLE);
            viewHolder.badgeTitleTextView.setText(getItem().badgeTitle);
        } else {
            viewHolder.badgeTitleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty description hides the web view. Otherwise plain text is wrapped in a
     * paragraph so the paragraph style applies: 'Two hours' becomes '<p>Two hours</p>', while
     * '<b>Note</b>' is kept as it is.
     */
    private void showDescription(ViewHolder viewHolder, String description) {
        if (!TextUtils.isEmpty(description)) {
            viewHolder.selectedItemDescriptionTextView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(description)) {
                String template;
                if (!isHtml(description)) {
                    template = "<p>" + description + "</p>";
                } else {
                    template = description;
                }

                // Overview mode loads the page zoomed out to fit its width, and the scrollbar is
                // hidden so the description reads as part of the cell.
                viewHolder.selectedItemDescriptionTextView.getSettings().setLoadWithOverviewMode(true);
                viewHolder.selectedItemDescriptionTextView.setVerticalScrollBarEnabled(false);

                // Loaded as text/html in UTF-8 with no base URL and no history URL.
                viewHolder.selectedItemDescriptionTextView
                        .loadDataWithBaseURL(null, wrapHtml(template), "text/html", "utf-8", null);
            }

        } else {
            viewHolder.selectedItemDescriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is set both ways because the same image view is reused across binds and dialog
     * choices.
     */
    private void showImage(ViewHolder viewHolder, String imageUrl, Context context) {
        if (!TextUtils.isEmpty(imageUrl)) {
            PicassoUtils.loadImage(context, imageUrl, viewHolder.selectedItemImage, 10);
            viewHolder.selectedItemImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedItemImage.setVisibility(View.GONE);
        }
    }

    private void showOptionDialog(Context context, ViewHolder holder, DropdownModel dropdownModel, View view) {
        Dialog optionDialog = createOptionDialog(context, holder, dropdownModel.optionList);

        optionDialog.show();
    }

    private Dialog createOptionDialog(Context context, ViewHolder holder, List<Option> optionList) {
        // Names are copied in list order, so the index the dialog reports is also the position in
        // optionList.
        final String[] options = new String[optionList.size()];

        for (int i = 0; i < optionList.size(); i++) {
            options[i] = optionList.get(i).name;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.label_choose));
        builder.setItems(options, (dialog, which) -> onOptionSelected(holder, options, optionList, context, dialog, which));
        return builder.create();
    }

    // Wraps the content in an HTML page styled with the app fonts and secondary color
    private String wrapHtml(String html) {
        // Masks off the alpha byte and prints the RGB as six hex digits, e.g. 0xFF3366CC gives
        // #3366CC and 0xFF0000FF gives #0000FF with its leading zeros kept.
        String convertedColor = String.format("#%06X", 0xFFFFFF & LocalDataManager.getGenericColorSecondary());

        // Paragraphs and list items use the light font at 14px in gray; strong uses the medium
        // font at 16px and b the medium font at 14px, both in the secondary color.
        String style = "<style>  @font-face {"
                + "font-family: \"font_light\";"
                + "src: url('file:///android_asset/fonts/font_light.otf'); }"
                + "  @font-face {"
                + "font-family: \"font_medium\";"
                + "src: url('file:///android_asset/fonts/font_medium.otf'); }"
                + " p {font-family:\"font_light\";"
                + " font-size:" + 14 + "px;"
                + " color:#4A4A4A;"
                + "} "
                + "strong {"
                + "font-family:\"font_medium\";"
                + " font-size:" + 16 + "px;"
                + " color:" + convertedColor + ";"
                + "} "
                + "b {"
                + "font-family:\"font_medium\";"
                + " font-size:" + 14 + "px;"
                + " color:" + convertedColor + ";"
                + "}"
                + "li {font-family:\"font_light\";"
                + " font-size:" + 14 + "px;"
                + " color:#4A4A4A;}"
                + "</style>";

        return "<html><head>" +
                style +
                "</head><body>" + html + "</body></html>";
    }

    /**
     * True when a tag-like run appears anywhere, e.g. 'a <br> b'; '2 < 3' has no closing '>' and
     * counts as plain text.
     */
    public boolean isHtml(String input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }


    /**
     * The model's selectedItemPosition is updated too, so a later bind shows this choice.
     */
    private void onOptionSelected(ViewHolder holder, String[] options, List<Option> optionList, Context context, DialogInterface dialog, int position) {
        // position is the dialog index, which matches optionList because the dialog lists the
        // names in the same order.
        selectedItemPosition = position;
        getItem().selectedItemPosition = position;
        holder.selectedItemTextView.setText(options[position]);
        showDescription(holder, optionList.get(position).description);
        showImage(holder, optionList.get(position).photo, context);
        // The listener is called after the views are updated, in order: position, then interval,
        // then value.
        dropdownCellListener.onPositionSelected(position);
        dropdownCellListener.onIntervalSelected(context, optionList.get(position).interval);
        dropdownCellListener.onValueSelected(optionList.get(position).value);
    }

    /**
     * Returns one entry mapping the model's id to the value of the option at selectedItemPosition.
     * For example, id 'size' with position 1 over Small and Medium maps 'size' to Medium's value;
     * a null or empty option list gives an empty map.
     */
    public Map<String, String> buildValueMap() {
        Map<String, String> valueMap = new HashMap<>();

        if (getItem().optionList != null && getItem().optionList.size() > 0)
            valueMap.put(getItem().id, getItem().optionList.get(selectedItemPosition).value);

        return valueMap;
    }

    public void setDropdownCellListener(DropdownCellListener dropdownCellListener) {
        this.dropdownCellListener = dropdownCellListener;
    }

    /**
     * Receives each dialog choice; the interval is the chosen option's interval array, passed
     * along with the dialog's context.
     */
    public interface DropdownCellListener {
        void onPositionSelected(int position);

        void onIntervalSelected(Context context, String[] interval);

        void onValueSelected(String value);
    }

    /**
     * Holds the cell_dropdown views that ButterKnife binds by id.
     */
    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.textview_dropdown_title)
        TextView titleTextView;

        @BindView(R.id.textview_dropdown_selected_item)
        TextView selectedItemTextView;

        @BindView(R.id.textview_dropdown_badge_title)
        TextView badgeTitleTextView;

        @BindView(R.id.textview_dropdown_selected_item_description)
        WebView selectedItemDescriptionTextView;

        @BindView(R.id.imageview_dropdown_selected_image)
        ImageView selectedItemImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
