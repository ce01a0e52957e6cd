/*
 * Shows a countdown inside a SimpleRecyclerView cell. Each bind starts the CountdownView from the
 * model's millisecond value, gives it a circle background tinted with the secondary generic colour
 * from LocalDataManager, and sends the view's end event to an optional OnCountDownListener. The
 * holder gets its CountdownView from ButterKnife when it is created.
 */
package done.webee.ui.alacarte;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

public class CountDownCell extends SimpleCell<CountDownModel, CountDownCell.ViewHolder> {

    private OnCountDownListener onCountDownListener;

    protected CountDownCell() {
        super(null);
    }

    interface OnCountDownListener {
        void onCountDownFinished();
    }


    /**
     * Called by the CountdownView when it reaches zero; when no listener is set the end event is
     * dropped.
     */
    private void notifyCountdownEnd(CountdownView cv) {
        if (onCountDownListener != null)
            onCountDownListener.onCountDownFinished();
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, int position, final Context context, Object payload) {
        final CountDownModel model = getItem();
        // start counts down from the full model duration on every bind, so a rebind, for example
        // after scrolling back, restarts the countdown instead of resuming it.
        holder.countdownView.start(model.millisecond);
        holder.countdownView.setBackground(StyleUtil.getTintedDrawable(context, R.drawable.ic_circle, LocalDataManager.getGenericColorSecondary()));
        // The method reference ignores the CountdownView argument and only forwards the event.
        holder.countdownView.setOnCountdownEndListener(this::notifyCountdownEnd);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_count_down;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.countdownview)
        CountdownView countdownView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
