/*
 * Summary cell for an Offer that shows title, discount, status and description, plus an optional
 * action button. The button is set up only when offer.actionButton.visible is exactly "1". Tapping
 * it hands a DetailModel holding that actionButton, together with the phone-call listener the
 * activity set, to ModuleNavigationHelper, and then logs a Firebase button_click event. A
 * description containing anything shaped like an HTML tag is rendered as HTML; otherwise it is set
 * as plain text.
 */
package done.webee.ui.offer_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Offer;
import done.webee.ui.card_list.PageType;
import done.webee.ui.detail.DetailModel;
import done.webee.util.HotelHelper;
import done.webee.util.ModuleNavigationHelper;
import done.webee.util.StyleUtil;
import done.webee.util.listener.OnPhoneCallListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OfferSummaryCell extends SimpleCell<Offer, OfferSummaryCell.ViewHolder> {
	
	/**
	 * Fields are filled by ButterKnife.bind, which uses OfferSummaryCell$ViewHolder_ViewBinding.
	 */
	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.button_offer_detail_action)
		Button actionButton;
        @BindView(R.id.container_action_button)
        ConstraintLayout actionButtonContainer;
		@BindView(R.id.textview_offer_detail_title)
		TextView titleTextView;
		@BindView(R.id.textview_offer_detail_discount)
		TextView discountTextView;
        @BindView(R.id.textview_offer_detail_status)
        TextView statusTextView;
		@BindView(R.id.textview_offer_detail_description)
		TextView descriptionTextView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

    /**
     * Null until setOnPhoneCallClickListener is called. It is passed to ModuleNavigationHelper as
     * is, so it must be set before the button is tapped.
     */
    private OnPhoneCallListener onPhoneCallClickListener;
	
	public OfferSummaryCell(Offer offer) {
		super(offer);
	}
	
	@Override
	protected int getLayoutRes() {
		return R.layout.cell_offer_summary;
	}
	
	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
		return new ViewHolder(view);
	}

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object tag) {
		// Only the exact string "1" counts. "0", "true", an empty value or a missing actionButton
		// skip this block, and the container keeps whatever visibility the layout or an earlier
		// bind gave it.
		if(getItem().actionButton != null && !TextUtils.isEmpty(getItem().actionButton.visible) && getItem().actionButton.visible.equals("1")){

			// An empty button title leaves the button's current text in place.
			if (!TextUtils.isEmpty(getItem().actionButton.title) ){
				viewHolder.actionButton.setText(getItem().actionButton.title);
			}

            // The button background is rebuilt from the generic primary button colour on each
            // bind.
            viewHolder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
			viewHolder.actionButtonContainer.setVisibility(View.VISIBLE);

			viewHolder.actionButton.setOnClickListener( view ->
					onActionButtonClicked(context, view));

		}

		// The title colour comes from LocalDataManager on every bind.
		viewHolder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

		// Each empty field leaves its text view's current text unchanged instead of clearing it.
		if (!TextUtils.isEmpty(getItem().title)) {
			viewHolder.titleTextView.setText(getItem().title);
		}
		if (!TextUtils.isEmpty(getItem().discount)) {
			viewHolder.discountTextView.setText(getItem().discount);
		}
        if (!TextUtils.isEmpty(getItem().status)) {
            viewHolder.statusTextView.setText(getItem().status);
        }
		if (!TextUtils.isEmpty(getItem().description)) {
            // Matches a "<", any characters other than ">", then ">". For example, "Free
            // <b>spa</b>" matches and is parsed as HTML, while "5 > 3" does not match and is set
            // as plain text.
            Pattern HTML_TAG_PATTERN = Pattern.compile("<[^>]*>");
            Matcher matcher = HTML_TAG_PATTERN.matcher(getItem().description);
            if(matcher.find()){
                viewHolder.descriptionTextView.setText(Html.fromHtml(getItem().description, Html.FROM_HTML_MODE_LEGACY));
            }else{
                viewHolder.descriptionTextView.setText(getItem().description);
            }
            // Lets link spans in the description respond to taps, including spans produced by the
            // HTML parse.
            viewHolder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

    /**
     * Only actionButton is copied into the new DetailModel; the model's other fields keep their
     * defaults. Navigation runs before the analytics event is logged.
     */
    private void onActionButtonClicked(Context context, View clickedButton) {
        DetailModel detailModel = new DetailModel();
        detailModel.actionButton = getItem().actionButton;
        ModuleNavigationHelper.navigate(context, detailModel, onPhoneCallClickListener);
        logButtonClickEvent(context);
    }
    
    /**
     * Returns early when Config.isSupported() is false. Otherwise it records user, hotel, device,
     * action type, target and source in a Bundle.
     */
    private void logButtonClickEvent(Context context){
        if(!Config.isSupported()){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), UserDataManager.getLoginToken());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());

        bundle.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.service_request_open.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(), PageType.OFFER_DETAIL.name());
        // Gives "OFFER_DETAIL_DETAIL_SCREEN", joining the enum constant names with "_". The next
        // line casts the context to OfferDetailActivity to reach mFirebaseAnalytics, so the cell
        // must be bound inside that activity.
        bundle.putString(Analytics.EventParams.Key.action_source.name(), PageType.OFFER_DETAIL.name()+"_"+ ScreenNames.DETAIL_SCREEN.name());
        ((OfferDetailActivity)context).mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
    }


    /**
     * Called by OfferDetailActivity.showOffer with the activity itself.
     */
    public void setOnPhoneCallClickListener(OnPhoneCallListener onPhoneCallClickListener) {
        this.onPhoneCallClickListener = onPhoneCallClickListener;
    }
}
