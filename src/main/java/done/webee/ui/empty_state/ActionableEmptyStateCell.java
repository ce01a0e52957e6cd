/*
 * Renders an empty-state row from an ActionableEmptyStateModel: an optional title and an optional
 * button whose click runs the model's action type. Each bind styles the button with the stored
 * primary button color and wires a click listener. performAction then opens sign-in, signs the
 * user out, or, for other types, calls the listener given to setActionListener. Signing out clears
 * the Cognito user and the local session. It then either restarts at the splash screen when the
 * config requires login, or posts a user-state event on the default EventBus.
 */
package done.webee.ui.empty_state;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

public class ActionableEmptyStateCell extends SimpleCell<ActionableEmptyStateModel, ActionableEmptyStateCell.ViewHolder> {
    /**
     * Receives the clicks that performAction does not handle itself; it may be null.
     */
    private ActionListener actionListener;

    public ActionableEmptyStateCell(ActionableEmptyStateModel actionableEmptyStateModel) {
        super(actionableEmptyStateModel);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_actionable_empty_state;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
        final ActionableEmptyStateModel actionableEmptyStateModel = getItem();

        String title = actionableEmptyStateModel.title;
        // Views are shown or hidden on every bind, so a recycled holder reflects the current model.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleTextView.setText(title);
            viewHolder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleTextView.setVisibility(View.GONE);
        }

        // The background is rebuilt on every bind from the stored primary button color.
        viewHolder.actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
        String actionTitle = actionableEmptyStateModel.actionTitle;
        if (!TextUtils.isEmpty(actionTitle)) {
            viewHolder.actionButton.setText(actionTitle);
            viewHolder.actionButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.actionButton.setVisibility(View.GONE);
        }

        // With no action type the click listener is cleared, so a recycled button keeps no earlier
        // cell's listener.
        if (actionableEmptyStateModel.actionType != null) {
            EmptyStateActionType actionType = actionableEmptyStateModel.actionType;
            // The action type and context are captured at bind time, so a click acts on the model
            // bound when the listener was set.
            viewHolder.actionButton.setOnClickListener(view -> performAction(actionType, context, view));
        } else {
            viewHolder.actionButton.setOnClickListener(null);
        }
    }

    private void performAction(EmptyStateActionType actionType, Context context, View view) {
        switch (actionType) {
            case NAVIGATE_SIGN_IN:
                Navigator.openSignInTop(context);
                break;

            case SIGN_OUT:
                signOut(context);
                break;

            // CALL_SPA and REFRESH reach this branch and are handed to actionListener; with no
            // listener set, the click does nothing.
            default:
                if (actionListener != null) {
                    actionListener.onAction();
                }
                break;
        }
    }

    public void signOut(Context context) {
        UserDataManager.getInstance().getCognitoUser().signOut();
        // The static login flag is reset together with the Cognito sign-out, so code that reads it
        // sees the user as logged out.
        UserDataManager.isUserLogin = false;

        LocalDataManager.clearUserSession();
        // A missing config counts as login not required, so only the event is posted.
        if (LocalDataManager.getConfig() != null && LocalDataManager.getConfig().isLoginRequired) {
            Navigator.openSplash(context);
            // The context must be an Activity here, or the cast throws; finishing it closes the
            // current screen once the splash screen has been opened.
            Activity activity = (Activity) context;
            if (activity != null){
                activity.finish();
            }
        } else {
            // Subscribers on the default EventBus are told the user state changed, while the
            // current screen stays open.
            EventBus.getDefault().post(new OnUserStateChangeEvent());
        }

    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callback for the actions this cell does not perform itself.
     */
    public interface ActionListener {
        void onAction();
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_empty_state_title)
        TextView titleTextView;

        @BindView(R.id.button_actionable_empty_state)
        Button actionButton;

        ViewHolder(View cellView) {
            super(cellView);
            // Binds titleTextView and actionButton from the cell view, before any bind uses them.
            ButterKnife.bind(this, cellView);
        }
    }
}
