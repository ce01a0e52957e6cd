/*
 * Defines a recycler cell that plays a Lottie animation chosen by the cell's Integer item,
 * inflating cell_speed_animation and binding its view holder through ButterKnife. Each bind
 * registers a listener that forwards animation start and end to an optional AnimationListener, and
 * keeps the last bound holder in a field.
 */
package done.webee.ui.premium_wifi;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class AnimationCell extends SimpleCell<Integer, AnimationCell.ViewHolder> {
    private ViewHolder holder;
    private AnimationListener animationListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_speed_animation;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    protected AnimationCell() {
        super(null);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        holder.speedAnimationLottieView.setAnimation(getItem());
        // A new listener is added on every bind. The listener field is read when each callback
        // fires, so a listener set after binding still receives events.
        holder.speedAnimationLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Start and end are forwarded only when a listener is set; cancel and repeat are
                // ignored.
                if (animationListener != null)
                    animationListener.onAnimationStart2();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animationListener != null)
                    animationListener.onAnimationEnd2();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        this.holder = holder;
    }


    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.lottie_speed_animation)
        LottieAnimationView speedAnimationLottieView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AnimationListener {
        void onAnimationStart2();
        void onAnimationEnd2();
    }

}
