/*
 * Binds NewPasswordActivity's title, password field, loading views and send button to its fields
 * by id, and wires the button's clicks to onClickActionButton. The parent binding runs first for
 * the base activity's views. ButterKnife's required lookups throw if a view is missing or has the
 * wrong type, naming the quoted field in the message.
 */
package done.webee.ui.user.new_password;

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

public class NewPasswordActivity_ViewBinding extends JesusActivity_ViewBinding {
    private NewPasswordActivity target;

    private View actionButtonView;

    public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_new_password, "field 'titleTextView'", TextView.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edittext_new_password, "field 'passwordEditText'", MaterialEditText.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button_new_password_action, "field 'sendButton' and method 'onClickActionButton'");
        target.sendButton = Utils.castView(view, R.id.button_new_password_action, "field 'sendButton'", Button.class);
        // The button view is also kept on the binding itself, next to target.
        actionButtonView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
        // been dispatched, so a double tap starts validation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickActionButton();
            }
        });
    }
}
