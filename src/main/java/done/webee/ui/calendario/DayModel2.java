/*
 * List item whose bind paints its container with the selected-day background drawable loaded into
 * the holder.
 */
package done.webee.ui.calendario;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;
import done.webee.base.BaseEpoxyHolder;

public abstract class DayModel2 extends EpoxyModelWithHolder<DayModel2.Holder> {

    @Override
    public void bind(DayModel2.Holder holder) {
           // The base bind runs first, then the background is replaced.
           super.bind(holder);
           holder.container.setBackground(holder.selectedBackground);
    }

    /**
     * Holds the container plus both background drawables, which are loaded once per holder.
     */
    static class Holder extends BaseEpoxyHolder {


        @BindView(R.id.container_calendario_background)
        LinearLayout container;

        @BindDrawable(R.drawable.calendario_bg_selected)
        Drawable selectedBackground;

        @BindDrawable(R.drawable.calendario_bg)
        Drawable normalBackground;
    }
}
