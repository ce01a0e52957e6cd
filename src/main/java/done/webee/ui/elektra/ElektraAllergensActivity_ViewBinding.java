/*
 * Connects ElektraAllergensActivity's annotated fields to views found by id under the given root,
 * after the base binding has run, and routes taps on the update button to onClickUpdateButton.
 * Every lookup is required, so a missing id or a view of the wrong type fails here, at bind time.
 * The button view is also kept in this binding's own field.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ElektraAllergensActivity_ViewBinding extends JesusActivity_ViewBinding {
    private ElektraAllergensActivity target;

    private View updateButtonView;

    public ElektraAllergensActivity_ViewBinding(final ElektraAllergensActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_elektra_allergens, "field 'recyclerView'", RecyclerView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_allergens_title, "field 'titleTextView'", TextView.class);
        // The button is found once as a plain View so the same reference can be cast into the
        // field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.button_update_allergens, "field 'updateButton' and method 'onClickUpdateButton'");
        target.updateButton = Utils.castView(view, R.id.button_update_allergens, "field 'updateButton'", Button.class);
        updateButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts one
        // update request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClickUpdateButton();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    }
}
