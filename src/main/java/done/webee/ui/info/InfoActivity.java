/*
 * Shows a result or notice screen whose look depends on an InfoType passed in the launching
 * intent, together with an optional title, description, action label and warning text. onCreate
 * reads the extras first and then styles and fills the views, so the bound view fields must
 * already be set when bindData runs. Both buttons go back, and for a request success they also
 * post EventBus events to other screens.
 */
package done.webee.ui.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnRefreshRequestListEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.event.OnTabChangeEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.StyleUtil;

public class InfoActivity extends JesusActivity {

    /**
     * BUNDLE_INFO_TYPE carries a serialized InfoType, and the other keys carry strings.
     */
    public static final String BUNDLE_INFO_TYPE = "info_type";
    public static final String BUNDLE_INFO_TITLE = "info_title";
    public static final String BUNDLE_INFO_DESCRIPTION = "info_description";
    public static final String BUNDLE_INFO_ACTION_TITLE = "info_action_title";
    public static final String BUNDLE_INFO_WARNING_MESSAGE = "info_warning_message";

    @BindView(R.id.button_info_action) Button actionButton;
    @BindView(R.id.button_info_close) Button closeButton;
    @BindView(R.id.textview_info_title) TextView titleTextView;
    @BindView(R.id.textview_info_description) TextView descriptionTextView;
    @BindView(R.id.imageview_info_image) ImageView typeImageView;
    @BindView(R.id.textview_info_warning_message) TextView warningMessageTextView;

    /**
     * The fail color and drawables are loaded by InfoActivity_ViewBinding when the views are
     * bound.
     */
    @BindColor(R.color.palette_2) int failColor;
    @BindDrawable(R.drawable.ic_fail) Drawable failDrawable;
    @BindDrawable(R.drawable.selector_button_dark) Drawable failSelectorDrawable;

    private String title;
    private String description;
    private String actionTitle;
    private String warningMessage;

    /**
     * This is null when the intent lacks the type extra, and bindData then finishes the activity.
     */
    private InfoType infoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be loaded before bindData, which reads every field they set.
        loadArguments();
        bindData();
    }

    /**
     * Each extra is read only when the intent has an extras bundle; otherwise all five fields stay
     * null. Opening the screen with REQUEST_SUCCESS also sets the stored flag for showing the
     * store rating dialog.
     */
    private void loadArguments() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            infoType = (InfoType) getIntent().getExtras().getSerializable(BUNDLE_INFO_TYPE);
            title = getIntent().getExtras().getString(BUNDLE_INFO_TITLE);
            description = getIntent().getExtras().getString(BUNDLE_INFO_DESCRIPTION);
            actionTitle = getIntent().getExtras().getString(BUNDLE_INFO_ACTION_TITLE);
            warningMessage = getIntent().getExtras().getString(BUNDLE_INFO_WARNING_MESSAGE);
        }

        if (infoType != null && infoType.equals(InfoType.REQUEST_SUCCESS)) {
            LocalDataManager.setShowStoreRatingDialog(true);
        }
    }

    private void bindData() {
        if (infoType != null) {
            // SUCCESS and REQUEST_SUCCESS get the same look: a success icon and a title in the
            // secondary generic color. REQUEST_FAIL uses the bound fail icon and fail color
            // instead. In every case the action button uses the primary generic button color and
            // the close button uses grey2.
            switch (infoType) {
                case SUCCESS:
                    typeImageView.setImageDrawable(StyleUtil.getTintedDrawable(this, R.drawable.ic_success, LocalDataManager.getGenericColorSecondary()));
                    titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
                    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
                    closeButton.setBackground(StyleUtil.createButtonBackground(getResources().getColor(R.color.grey2), this));
                    break;

                case REQUEST_SUCCESS:
                    typeImageView.setImageDrawable(StyleUtil.getTintedDrawable(this, R.drawable.ic_success, LocalDataManager.getGenericColorSecondary()));
                    titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
                    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
                    closeButton.setBackground(StyleUtil.createButtonBackground(getResources().getColor(R.color.grey2), this));
                    break;

                case REQUEST_FAIL:
                    typeImageView.setImageDrawable(failDrawable);
                    titleTextView.setTextColor(failColor);
                    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
                    closeButton.setBackground(StyleUtil.createButtonBackground(getResources().getColor(R.color.grey2), this));
                    break;

                case SERVICE_COMING_SOON:
                    typeImageView.setImageDrawable(StyleUtil.getTintedDrawable(this, R.drawable.ic_announcement, LocalDataManager.getGenericColorSecondary()));
                    titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
                    actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
                    closeButton.setBackground(StyleUtil.createButtonBackground(getResources().getColor(R.color.grey2), this));
                    break;

                default:
                    break;
            }
        } else {
            // finish only schedules the close, so the text setup below still runs when the type is
            // missing.
            finish();
        }

        // An empty title or description keeps the layout's text. An empty action title hides the
        // button with INVISIBLE, which keeps its space, while an empty warning uses GONE, which
        // frees its space.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionTextView.setText(description);
        }
        if (!TextUtils.isEmpty(actionTitle)) {
            actionButton.setText(actionTitle);
        } else {
            actionButton.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(warningMessage)) {
            warningMessageTextView.setVisibility(View.VISIBLE);
            warningMessageTextView.setText(warningMessage);
        } else {
            warningMessageTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    /**
     * Follows the stored secondary generic color, which is also the title tint for three of the
     * four types.
     */
    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_info;
    }

    /**
     * Goes back first. Then, for REQUEST_SUCCESS only, posts a tab change event with the value 3
     * and a request success event on the default EventBus.
     */
    @OnClick(R.id.button_info_action)
    public void onClickActionButton() {
        onBackPressed();

        if (infoType.equals(InfoType.REQUEST_SUCCESS)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnTabChangeEvent(3));
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnRequestSuccessEvent());
        }
    }

    /**
     * Also goes back. After a request success it posts the request success event and a request
     * list refresh event, but no tab change.
     */
    @OnClick(R.id.button_info_close)
    public void onClickClose() {
        onBackPressed();

        if (infoType.equals(InfoType.REQUEST_SUCCESS)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnRequestSuccessEvent());
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnRefreshRequestListEvent());
        }
    }

    /**
     * Selects the icon, the title color and the follow-up events. It is passed as a Serializable
     * extra under BUNDLE_INFO_TYPE.
     */
    public enum InfoType {
        SUCCESS,
        REQUEST_SUCCESS,
        REQUEST_FAIL,
        SERVICE_COMING_SOON;
    }

}
