/*
 * Cell that shows an offer's discount code or, while the offer is locked, a prompt to fill a
 * survey. An offer counts as locked only when offer.locked is the string "true". Then the code is
 * masked and the button opens the survey. Otherwise the code is shown and the button copies it to
 * the clipboard and shows a confirmation alert. Binding and click handling apply the same test to
 * the same offer, so the label and the action always agree.
 */
package done.webee.ui.offer_detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Offer;
import done.webee.util.AlerterUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class OfferSurveyAndCodeCell extends SimpleCell<Offer, OfferSurveyAndCodeCell.ViewHolder> {

    /**
     * Protected, but reachable from OfferDetailActivity because both are in the same package.
     */
    protected OfferSurveyAndCodeCell(Offer offer) {
        super(offer);
    }

	/**
	 * Fields are filled by ButterKnife.bind, which uses
	 * OfferSurveyAndCodeCell$ViewHolder_ViewBinding.
	 */
	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.button_offer_detail_action)
		Button actionButton;
        @BindColor(R.color.palette_4)
        int palette4;
        @BindString(R.string.label_fill_survey_uppercase)
        String lockButtonText;
        @BindString(R.string.label_code_uppercase)
        String unlockButtonText;
		@BindView(R.id.textview_offer_detail_code)
		TextView codeTextView;
        @BindView(R.id.textview_title_coupon_code)
        TextView titleCouponCodeTextView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	@Override
	protected int getLayoutRes() {
		return R.layout.cell_offer_survey_and_code;
	}
	
	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
		return new ViewHolder(view);
	}

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
        Offer offer = getItem();
        // title code:
        viewHolder.titleCouponCodeTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        // offer code:
        String locked = getItem().locked;
        // The comparison is case-sensitive. "true" locks, while "TRUE", "1" or null all take the
        // unlocked branch.
        if (locked != null && locked.equals("true")){
            // Tints the button's current background in place, while the unlocked branch replaces
            // the background with a new one.
            viewHolder.actionButton.getBackground().setTint(viewHolder.palette4);
            viewHolder.actionButton.setText(viewHolder.lockButtonText);
            // The mask is a fixed string whatever the length of the real code.
            viewHolder.codeTextView.setText("***********");
        } else {
            // An empty code leaves the code view's current text unchanged.
            if (!TextUtils.isEmpty(offer.discountCode)) {
                viewHolder.codeTextView.setText(offer.discountCode);
            }
            viewHolder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
            viewHolder.actionButton.setText(viewHolder.unlockButtonText);
        }
        // The listener captures the offer from this bind and re-checks its lock state at tap time.
        viewHolder.actionButton.setOnClickListener(view -> onActionButtonClicked(offer, context, view));
    }

    private void onActionButtonClicked(Offer offer, Context context, View view) {
        String locked = offer.locked;
        if (locked != null && locked.equals("true")){
            // Passes the offer's surveyId, id and surveyType to Navigator.openSurvey.
            Navigator.openSurvey(context, getItem().surveyId, getItem().id, getItem().surveyType);
        } else {
            copyDiscountCode(context, offer);
            // The alert gets an empty title and the message_coupon_code_copied text.
            AlerterUtils.showAlert(context, "", context.getString(R.string.message_coupon_code_copied));
        }
    }

    /**
     * Copies discountCode as plain text with the clip description "label". requireNonNull throws a
     * NullPointerException before setPrimaryClip if no clipboard service is returned.
     */
    private void copyDiscountCode(Context context, Offer offer) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", offer.discountCode);
        Objects.requireNonNull(clipboard);
        clipboard.setPrimaryClip(clip);
    }
}
