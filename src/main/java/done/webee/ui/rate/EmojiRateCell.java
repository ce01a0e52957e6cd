/*
 * Shows a five-emoji rating prompt for one Request inside a SimpleCell list and reports the chosen
 * grade as a string. onBindViewHolder first gives each emoji button a state drawable. For a closed
 * request without a rating it opens the prompt, wiring each emoji to a selectEmojiN method and the
 * submit button to onSubmitClicked. Otherwise it hides submit, disables the emojis and shows any
 * stored rating faded. The selectEmojiN methods store the grade in the cell's rating field, enable
 * submit and call updateRatingSelection, which sets the label and the selected emoji;
 * onSubmitClicked later reads that field and passes it to the listener.
 */
package done.webee.ui.rate;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.ui.request_list.RequestStatus;
import done.webee.util.StyleUtil;

public class EmojiRateCell extends SimpleCell<Request, EmojiRateCell.ViewHolder> {

    /**
     * Receives the grade from Float.toString on a whole number, so 4 arrives as "4.0".
     */
    public interface OnRateClickListener {
        void onRateClick(String rate);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_rate_title)
        TextView titleTextView;
        @BindView(R.id.textview_rate_sub_title)
        TextView subTitleTextView;
        @BindView(R.id.textview_rating_title)
        TextView ratingGradeTextView;
        @BindView(R.id.button_rate_submit)
        Button submitButton;
        @BindView(R.id.textview_rate_close)
        TextView closeTextView;

        @BindView(R.id.imagebutton_rating_emoji_5)
        ImageButton ratingEmoji5ImageButton;
        @BindView(R.id.imagebutton_rating_emoji_4)
        ImageButton ratingEmoji4ImageButton;
        @BindView(R.id.imagebutton_rating_emoji_3)
        ImageButton ratingEmoji3ImageButton;
        @BindView(R.id.imagebutton_rating_emoji_2)
        ImageButton ratingEmoji2ImageButton;
        @BindView(R.id.imagebutton_rating_emoji_1)
        ImageButton ratingEmoji1ImageButton;
        @BindView(R.id.emoji_bar)
        ConstraintLayout ratingEmojiContainer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Chosen grade 1 to 5, or 0 until an emoji is tapped. It belongs to the cell, not the holder,
     * is written only by the selectEmojiN methods and is not reset by onBindViewHolder, so a
     * choice stays in place when this cell is bound again.
     */
    private int rating;
    /**
     * Read when submit is clicked; null means submissions are dropped.
     */
    private OnRateClickListener onRateClickListener;

    public EmojiRateCell(Request item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_rate_emoji;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, int position, final Context context, Object payload) {
        Request request = getItem();

        // Starts dimmed and unclickable in every mode; only an emoji tap restores it.
        holder.submitButton.setAlpha((float) 0.4);
        holder.submitButton.setClickable(false);
        holder.closeTextView.setVisibility(View.GONE);

        // Five separate calls give each button its own StateListDrawable, so each draws its
        // selected state independently.
        holder.ratingEmoji1ImageButton.setBackground(createEmojiBackground(context));
        holder.ratingEmoji2ImageButton.setBackground(createEmojiBackground(context));
        holder.ratingEmoji3ImageButton.setBackground(createEmojiBackground(context));
        holder.ratingEmoji4ImageButton.setBackground(createEmojiBackground(context));
        holder.ratingEmoji5ImageButton.setBackground(createEmojiBackground(context));

        // Requires a non-null status; the prompt is shown only when the request is closed and has
        // no rating.
        if (request.status.equals(RequestStatus.CLOSED.name()) && TextUtils.isEmpty(request.rating)) {
            holder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            holder.titleTextView.setText(context.getString(R.string.label_rate_our_service_uppercase));
            holder.subTitleTextView.setText(context.getString(R.string.label_rate_subtitle));

            holder.ratingEmoji1ImageButton.setOnClickListener((view) -> { selectEmoji1(holder, context, view); });
            holder.ratingEmoji2ImageButton.setOnClickListener((view) -> { selectEmoji2(holder, context, view); });
            holder.ratingEmoji3ImageButton.setOnClickListener((view) -> { selectEmoji3(holder, context, view); });
            holder.ratingEmoji4ImageButton.setOnClickListener((view) -> { selectEmoji4(holder, context, view); });
            holder.ratingEmoji5ImageButton.setOnClickListener((view) -> { selectEmoji5(holder, context, view); });

            holder.submitButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
            holder.submitButton.setOnClickListener(v -> onSubmitClicked(v));
            // Needed after setOnClickListener, which marks a view clickable again; without it the
            // button would take clicks while still dimmed.
            holder.submitButton.setClickable(false);
            holder.submitButton.setVisibility(View.VISIBLE);
            // Undoes the 0.2 fade that the rated branch may have applied to this container view
            // earlier.
            holder.ratingEmojiContainer.setAlpha((float) 1);
        } else {
            // Emoji listeners are removed so taps can no longer change the selection or the rating
            // field.
            holder.submitButton.setVisibility(View.GONE);
            holder.ratingEmoji1ImageButton.setOnClickListener(null);
            holder.ratingEmoji2ImageButton.setOnClickListener(null);
            holder.ratingEmoji3ImageButton.setOnClickListener(null);
            holder.ratingEmoji4ImageButton.setOnClickListener(null);
            holder.ratingEmoji5ImageButton.setOnClickListener(null);

            // A request that is not closed and has no rating only gets the hidden submit and inert
            // emojis; the titles are not changed.
            if (!TextUtils.isEmpty(request.rating)) {
                try {
                    // Rounds the stored value, e.g. "3.6" to 4, then selects that emoji.
                    updateRatingSelection(context, holder, Math.round(Float.parseFloat(request.rating)));
                    // Runs only if parsing succeeded; an unparsable rating leaves the emojis at
                    // full opacity with no selection change.
                    holder.ratingEmojiContainer.setAlpha((float) 0.2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.subTitleTextView.setText(context.getString(R.string.label_rate_success_subtitle));
                holder.titleTextView.setText(context.getString(R.string.message_thank_you_feedback));
            }
        }
    }

    /**
     * Marks only the first emoji selected, records grade 1 and enables submit;
     * updateRatingSelection then sets the grade-1 label and applies the same selection again.
     */
    private void selectEmoji1(ViewHolder holder, Context context , @SuppressWarnings("unused") View v) {
        holder.ratingEmoji1ImageButton.setSelected(true);
        holder.ratingEmoji2ImageButton.setSelected(false);
        holder.ratingEmoji3ImageButton.setSelected(false);
        holder.ratingEmoji4ImageButton.setSelected(false);
        holder.ratingEmoji5ImageButton.setSelected(false);

        this.rating = 1;

        holder.submitButton.setAlpha((float) 1);
        holder.submitButton.setClickable(true);

        updateRatingSelection(context, holder, 1);

    }

    /**
     * As selectEmoji1, with the second emoji selected and grade 2 recorded.
     */
    private void selectEmoji2(ViewHolder holder, Context context ,@SuppressWarnings("unused")  View v) {
        holder.ratingEmoji1ImageButton.setSelected(false);
        holder.ratingEmoji2ImageButton.setSelected(true);
        holder.ratingEmoji3ImageButton.setSelected(false);
        holder.ratingEmoji4ImageButton.setSelected(false);
        holder.ratingEmoji5ImageButton.setSelected(false);

        this.rating = 2;

        holder.submitButton.setAlpha((float) 1);
        holder.submitButton.setClickable(true);

        updateRatingSelection(context, holder, 2);
    }

    /**
     * As selectEmoji1, with the third emoji selected and grade 3 recorded.
     */
    private void selectEmoji3(ViewHolder holder, Context context ,@SuppressWarnings("unused")  View v) {
        holder.ratingEmoji1ImageButton.setSelected(false);
        holder.ratingEmoji2ImageButton.setSelected(false);
        holder.ratingEmoji3ImageButton.setSelected(true);
        holder.ratingEmoji4ImageButton.setSelected(false);
        holder.ratingEmoji5ImageButton.setSelected(false);

        this.rating = 3;

        holder.submitButton.setAlpha((float) 1);
        holder.submitButton.setClickable(true);

        updateRatingSelection(context, holder, 3);
    }

    /**
     * As selectEmoji1, with the fourth emoji selected and grade 4 recorded.
     */
    private void selectEmoji4(ViewHolder holder, Context context ,@SuppressWarnings("unused")  View v) {
        holder.ratingEmoji1ImageButton.setSelected(false);
        holder.ratingEmoji2ImageButton.setSelected(false);
        holder.ratingEmoji3ImageButton.setSelected(false);
        holder.ratingEmoji4ImageButton.setSelected(true);
        holder.ratingEmoji5ImageButton.setSelected(false);

        this.rating = 4;

        holder.submitButton.setAlpha((float) 1);
        holder.submitButton.setClickable(true);

        updateRatingSelection(context, holder, 4);
    }

    /**
     * As selectEmoji1, with the fifth emoji selected and grade 5 recorded.
     */
    private void selectEmoji5(ViewHolder holder, Context context, @SuppressWarnings("unused") View v) {
        holder.ratingEmoji1ImageButton.setSelected(false);
        holder.ratingEmoji2ImageButton.setSelected(false);
        holder.ratingEmoji3ImageButton.setSelected(false);
        holder.ratingEmoji4ImageButton.setSelected(false);
        holder.ratingEmoji5ImageButton.setSelected(true);

        this.rating = 5;

        holder.submitButton.setAlpha((float) 1);
        holder.submitButton.setClickable(true);

        updateRatingSelection(context, holder, 5);
    }

    /**
     * Sends nothing while rating is 0 or no listener is set; the int grade is widened to float, so
     * 3 goes out as "3.0". Listener exceptions are printed and swallowed.
     */
    private void onSubmitClicked( @SuppressWarnings("unused") View view) {
        if (this.rating != 0) {
            if (onRateClickListener != null) {
                try {
                    onRateClickListener.onRateClick(Float.toString(rating));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a two-state background: the unselected shape gets a 4-pixel stroke in the secondary
     * color, and the selected shape is tinted with that color through a SRC_OVER color filter.
     */
    private StateListDrawable createEmojiBackground(Context context) {
        // The cast requires shape_bg_unselected to inflate to a GradientDrawable; any other
        // drawable type throws ClassCastException.
        GradientDrawable unselectedGradientDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.shape_bg_unselected);
        unselectedGradientDrawable.setStroke(4, LocalDataManager.getGenericColorSecondary());

        Drawable selectedGradientDrawable = context.getResources().getDrawable(R.drawable.shape_bg_selected);
        selectedGradientDrawable.setColorFilter(LocalDataManager.getGenericColorSecondary(), PorterDuff.Mode.SRC_OVER);

        StateListDrawable buttonStateListDrawable = new StateListDrawable();

        // StateListDrawable uses the first entry whose states match, so the selected entry is
        // listed before the not-selected one; together they cover every state.
        buttonStateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedGradientDrawable);
        buttonStateListDrawable.addState(new int[]{-android.R.attr.state_selected}, unselectedGradientDrawable);

        return buttonStateListDrawable;
    }

    /**
     * Maps a grade to its label and, for 1 to 5, marks only the matching emoji selected. Grade 0
     * sets the prompt label without touching the selection, and any value outside 0 to 5 leaves
     * the label empty and the selection unchanged. The label replays a 500 ms landing animation on
     * each call.
     */
    private void updateRatingSelection(Context context, ViewHolder holder, int rating) {

        String textToUser = "";

        switch (rating) {
            case 0:
                textToUser = context.getString(R.string.label_click_to_rate);
                break;

            case 1:
                textToUser = context.getString(R.string.label_terrible_uppercase);
                // select emoji 1
                holder.ratingEmoji2ImageButton.setSelected(false);
                holder.ratingEmoji3ImageButton.setSelected(false);
                holder.ratingEmoji4ImageButton.setSelected(false);
                holder.ratingEmoji5ImageButton.setSelected(false);

                holder.ratingEmoji1ImageButton.setSelected(true);
                break;

            case 2:
                textToUser = context.getString(R.string.label_poor_uppercase);
                // select emoji 2
                holder.ratingEmoji1ImageButton.setSelected(false);
                holder.ratingEmoji3ImageButton.setSelected(false);
                holder.ratingEmoji4ImageButton.setSelected(false);
                holder.ratingEmoji5ImageButton.setSelected(false);

                holder.ratingEmoji2ImageButton.setSelected(true);
                break;

            case 3:
                textToUser = context.getString(R.string.label_average_uppercase);
                // select emoji 3
                holder.ratingEmoji1ImageButton.setSelected(false);
                holder.ratingEmoji2ImageButton.setSelected(false);
                holder.ratingEmoji4ImageButton.setSelected(false);
                holder.ratingEmoji5ImageButton.setSelected(false);

                holder.ratingEmoji3ImageButton.setSelected(true);
                break;

            case 4:
                textToUser = context.getString(R.string.label_very_good_uppercase);
                // select emoji 4
                holder.ratingEmoji1ImageButton.setSelected(false);
                holder.ratingEmoji2ImageButton.setSelected(false);
                holder.ratingEmoji3ImageButton.setSelected(false);
                holder.ratingEmoji5ImageButton.setSelected(false);

                holder.ratingEmoji4ImageButton.setSelected(true);
                break;

            case 5:
                textToUser = context.getString(R.string.label_excellent_uppercase);
                // select emoji 5
                holder.ratingEmoji1ImageButton.setSelected(false);
                holder.ratingEmoji2ImageButton.setSelected(false);
                holder.ratingEmoji3ImageButton.setSelected(false);
                holder.ratingEmoji4ImageButton.setSelected(false);

                holder.ratingEmoji5ImageButton.setSelected(true);
                break;

            default:
                break;
        }
        holder.ratingGradeTextView.setText(textToUser);
        YoYo.with(Techniques.Landing)
                .duration(500)
                .playOn(holder.ratingGradeTextView);
    }

    /**
     * Can be set before or after binding, since the field is read at click time.
     */
    public void setOnRateClickListener(OnRateClickListener onRateClickListener) {
        this.onRateClickListener = onRateClickListener;
    }

}
