/*
 * Binds ChangePasswordActivity's fields to its layout. The title, three password fields, loading
 * indicator, its container and the send button are each looked up by id and cast to the field's
 * type. Clicks on the send button are routed to onClickSendButton. A missing id or a mismatched
 * type throws while the activity is being bound, and the message names the field.
 */
package done.webee.ui.user.change_password;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends JesusActivity_ViewBinding {
    private ChangePasswordActivity target;

    private View sendButtonView;

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.titleChangePasswordEditText = Utils.findRequiredViewAsType(source, R.id.textview_title_change_password, "field 'titleChangePasswordEditText'", TextView.class);
        target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_change_password_current_password, "field 'currentPasswordEditText'", MaterialEditText.class);
        target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_change_password_new_password, "field 'newPasswordEditText'", MaterialEditText.class);
        target.retypeNewtPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_change_password_retype_new_password, "field 'retypeNewtPasswordEditText'", MaterialEditText.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
        // Only the send button gets a listener, kept in sendButtonView. The debouncing listener
        // drops a repeat tap that arrives before the previous click is handled, so one double tap
        // does not start validation twice.
        view = Utils.findRequiredView(source, R.id.button_change_password_action, "field 'sendButton' and method 'onClickSendButton'");
        target.sendButton = Utils.castView(view, R.id.button_change_password_action, "field 'sendButton'", Button.class);

        sendButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickSendButton();
            }
        });
    }
}
