/*
 * Connects OnzonePolicyListActivity's title, action button and policy container to their views by
 * id, and routes taps on the button to onClickActionButton. Each lookup is required, so a layout
 * that lacks one of these ids, or holds a view of another type, fails in this constructor instead
 * of leaving a null field.
 */
package done.webee.ui.onzone.onzone_policy_list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class OnzonePolicyListActivity_ViewBinding extends JesusActivity_ViewBinding {
    private OnzonePolicyListActivity target;

    /**
     * Keeps the button view that received the click listener.
     */
    private View view7f0800d9;

    public OnzonePolicyListActivity_ViewBinding(final OnzonePolicyListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.policyListContainer = Utils.findRequiredViewAsType(source, R.id.layout_policy_container, "field 'policyListContainer'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.textview_onzone_policy_list_title, "field 'title'", TextView.class);
        // One lookup serves both the action field and the click listener; castView then checks
        // that the view is a Button.
        view = Utils.findRequiredView(source, R.id.button_onzone_policy_list_action, "field 'action' and method 'onClickActionButton'");
        target.action = Utils.castView(view, R.id.button_onzone_policy_list_action, "field 'action'", Button.class);
        view7f0800d9 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not finish the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickActionButton();
            }
        });
    }
}
