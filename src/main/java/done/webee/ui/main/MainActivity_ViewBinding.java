/*
 * Connects MainActivity's view fields, chat-button click and colour fields to the inflated layout,
 * and releases them again on unbind. The constructor fills the target's fields from the source
 * view and resolves colours from its context. unbind nulls them and removes the click listener.
 */
package done.webee.ui.main;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andremion.counterfab.CounterFab;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import done.webee.R;
import done.webee.custom_view.NoSwipePager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View chatButtonView;

    /**
     * Utils.findRequiredView and its typed variants throw if a view id is missing or has the wrong
     * type; the description strings name the field in that error.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_main, "field 'bottomNavigation'", AHBottomNavigation.class);
        target.noSwipePager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_main, "field 'noSwipePager'", NoSwipePager.class);
        View chatButtonView = Utils.findRequiredView(source, R.id.floating_action_button_chat, "field 'chatFloatingActionButton' and method 'onClickChatButton'");
        target.chatFloatingActionButton = Utils.castView(chatButtonView, R.id.floating_action_button_chat, "field 'chatFloatingActionButton'", CounterFab.class);
        this.chatButtonView = chatButtonView;
        // The debouncing listener drops a repeated tap that arrives before the first one has been
        // handled, so the chat screen is not opened twice.
        this.chatButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickChatButton();
            }
        });
        Context context = source.getContext();
        // Colours are read once here; later theme changes do not update these int fields.
        target.palette2Color = ContextCompat.getColor(context, R.color.palette_2);
        target.whiteColor = ContextCompat.getColor(context, R.color.white);
    }

    /**
     * It can be called only once: a second call finds target null and throws. The click listener
     * is removed so the button no longer refers back to the activity.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;
        target.noSwipePager = null;
        target.chatFloatingActionButton = null;

        chatButtonView.setOnClickListener(null);
        chatButtonView = null;
    }
}
