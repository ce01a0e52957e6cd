/*
 * Renders a user's loyalty record as a list cell showing the user's name, an animated point total,
 * the points needed for the next tier, expiring points, member type and a progress bar toward the
 * next tier. The list library inflates the layout from getLayoutRes and wraps it in a ViewHolder.
 * onBindViewHolder then fills the views from the Loyalty item passed to the constructor. A See
 * offer click is forwarded to the LoyaltyHeaderListener given through setLoyaltyHeaderListener,
 * which must be set before a click arrives.
 */
package done.webee.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Loyalty;
import done.webee.util.StyleUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class AccountLoyaltyCell extends SimpleCell<Loyalty, AccountLoyaltyCell.ViewHolder> {
    /**
     * Receiver for See offer clicks. It stays null until setLoyaltyHeaderListener is called.
     */
    LoyaltyHeaderListener loyaltyHeaderListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_account_loyalty;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        Loyalty item = getItem();

        AnimatorSet animatorSet = new AnimatorSet();
        holder.userNameTextView.setText(UserDataManager.getFullName());
        // Counts the displayed total up from 0 to the earned points over one second, sending each
        // frame through updateEarnedPointText.
        ValueAnimator earnedPointAnimation = ValueAnimator.ofInt(0, item.earnedPoint);
        earnedPointAnimation.setDuration(1000);
        earnedPointAnimation.addUpdateListener(animatedValue -> updateEarnedPointText(holder, animatedValue));
        // A needed value of zero hides the line. With 1500 needed, the text becomes "+1.500 "
        // followed by the points label, because the German number format groups thousands with a
        // dot.
        if (item.neededForUpgradePoint != 0) {
            String neededForUpgradePoint = "+%s " + context.getString(R.string.label_points);
            holder.neededPointForUpgradeTextView.setText(String.format(neededForUpgradePoint, String.valueOf(NumberFormat.getNumberInstance(Locale.GERMAN).format(item.neededForUpgradePoint))));
        } else {
            holder.neededPointForUpgradeTextView.setVisibility(View.GONE);
        }
        // The expiry message is set only when both a date and a nonzero amount exist. Otherwise
        // the text view keeps whatever the layout gave it.
        if (item.expiration_date != null && item.expiration_point != 0) {
            holder.expirationDateTextView.setText(context.getString(R.string.message_loyalty_point_expired_description, String.valueOf(NumberFormat.getNumberInstance(Locale.GERMAN).format(item.expiration_point)), item.expiration_date));
        }
        if (item.memberType != null) {
            holder.memberTypeTextView.setText(String.format("%s member", item.memberType));
        }

        // Progress is the earned share of earned plus needed, as a whole percent. For example, 300
        // earned and 700 needed give 300 / 1000 = 0.3, which becomes 30. If both are 0, the
        // division yields NaN, which the int cast turns into 0.
        int allPoints = item.earnedPoint + item.neededForUpgradePoint;
        double progress = (double) item.earnedPoint / allPoints;
        progress = progress * 100;
        int progressToNextLevel = (int) progress;

        holder.progressBar.setProgressDrawable(item.layerDrawable);


        // Animates the bar's progress property to the computed percent. It runs in step with the
        // point counter because both play in one AnimatorSet.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(holder.progressBar, "progress", progressToNextLevel);
        progressAnimator.setDuration(1000);

        animatorSet.playTogether(earnedPointAnimation, progressAnimator);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                holder.progressBar.setProgress(0);
            }
        });

        holder.seeOfferButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
        holder.seeOfferButton.setOnClickListener(this::onSeeOfferClicked);

    }

    /**
     * Writes the animator's current integer with German grouping, so 12345 shows as 12.345.
     */
    private static void updateEarnedPointText(ViewHolder holder, ValueAnimator updateAnimation) {
        holder.earnedPointTextView.setText(String.valueOf(NumberFormat.getNumberInstance(Locale.GERMAN).format(updateAnimation.getAnimatedValue())));
    }

    public AccountLoyaltyCell(Loyalty item) {
        super(item);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.progressBar) ProgressBar progressBar;
        @BindView(R.id.button_loyalty_see_offer) Button seeOfferButton;
        @BindView(R.id.textview_loyalty_expiration_date) TextView expirationDateTextView;
        @BindView(R.id.textview_loyalty_member_type) TextView memberTypeTextView;
        @BindView(R.id.textview_loyalty_needed_point_for_upgrade) TextView neededPointForUpgradeTextView;
        @BindView(R.id.textview_loyalty_earned_point) TextView earnedPointTextView;
        @BindView(R.id.textview_loyalty_username) TextView userNameTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setLoyaltyHeaderListener(LoyaltyHeaderListener loyaltyHeaderListener) {
        this.loyaltyHeaderListener = loyaltyHeaderListener;
    }

    private void onSeeOfferClicked(View view) {
        loyaltyHeaderListener.onSeeOfferRequested();
    }

    public interface LoyaltyHeaderListener {

        void onSeeOfferRequested();
    }
}
