package done.webee.ui.service_list;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseEpoxyHolder;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.empty_state.EmptyStateActionType;
import done.webee.util.StyleUtil;

/**
 * Epoxy row for an empty list: an optional title and an optional action button. Fields stay
 * package-private so the generated subclass can set them.
 */
public abstract class EpoxyEmptyStateModel extends EpoxyModelWithHolder<EpoxyEmptyStateModel.EmptyStateHolder> {

    String title;

    String actionTitle;

    EmptyStateActionType actionType;

    View.OnClickListener clickListener;

    @Override
    public void bind(EmptyStateHolder holder) {
        if (!TextUtils.isEmpty(title)) {
            holder.titleTextView.setText(title);
            holder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            // Hidden when there is no title; a later bind with a title shows it again.
            holder.titleTextView.setVisibility(View.GONE);
        }

        // The background is rebuilt on every bind from the stored primary colour, so a colour
        // change shows on the next bind.
        Drawable buttonDrawable = StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), WeBeeApp.getInstance());
        holder.actionButton.setBackground(buttonDrawable);
        if (!TextUtils.isEmpty(actionTitle)) {
            holder.actionButton.setText(actionTitle);
            holder.actionButton.setVisibility(View.VISIBLE);
        } else {
            // Same as the title: a blank action title hides the button, and a later bind with
            // an action title shows it again.
            holder.actionButton.setVisibility(View.GONE);
        }

        // The button only reacts to clicks when an action is configured
        if (actionType != null) {
            // With a null action type, any listener already on a recycled button is cleared.
            holder.actionButton.setOnClickListener(clickListener);
        } else {
            holder.actionButton.setOnClickListener(null);
        }
    }

    @Override
    public void unbind(EmptyStateHolder holder) {
        super.unbind(holder);
    }


    class EmptyStateHolder extends BaseEpoxyHolder {
        @BindView(R.id.button_actionable_empty_state)
        Button actionButton;

        @BindView(R.id.textview_empty_state_title)
        TextView titleTextView;
    }
}
