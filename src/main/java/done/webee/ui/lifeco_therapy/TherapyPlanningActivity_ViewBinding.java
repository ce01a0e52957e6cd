/*
 * Binds TherapyPlanningActivity's annotated fields to views found by id in the source view and
 * routes clicks on the two buttons to their handlers. Each lookup is required, so a missing or
 * wrongly typed view fails at binding time with the quoted field name in the message.
 */
package done.webee.ui.lifeco_therapy;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class TherapyPlanningActivity_ViewBinding extends JesusActivity_ViewBinding {
    private TherapyPlanningActivity target;

    /**
     * Kept so the back and next button views stay reachable from the binding after construction.
     */
    private View viewBackButton;

    private View viewNextButton;

    public TherapyPlanningActivity_ViewBinding(TherapyPlanningActivity target, View source) {
        // Lets the parent binding run first on the same target and source.
        super(target, source);

        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textView_lifeco_title, "field 'titleTextView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_lifeco_therapy, "field 'viewPager'", ViewPager2.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorview_lifeco_therapy_page, "field 'indicator'", PageIndicatorView.class);
        View view;
        // Found as a plain View first so it can both be cast into backButton and receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.button_lifeco_therapy_back, "field 'backButton' and method 'onClickBackButton'");
        target.backButton = Utils.castView(view, R.id.button_lifeco_therapy_back, "field 'backButton'", Button.class);
        viewBackButton = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // posting, so a quick double tap triggers onClickBackButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClickBackButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_lifeco_therapy_next, "field 'nextButton' and method 'onClickNextButton'");
        target.nextButton = Utils.castView(view, R.id.button_lifeco_therapy_next, "field 'nextButton'", Button.class);
        viewNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClickNextButton();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    }
}
