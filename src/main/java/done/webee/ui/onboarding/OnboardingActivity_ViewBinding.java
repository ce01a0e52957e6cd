/*
 * Binds OnboardingActivity's fields once the base JesusActivity binding has run. Each view is
 * found in the source by id and checked against the field's type, and a missing or mistyped view
 * fails with the quoted field name in the message. The skip view is also given a
 * DebouncingOnClickListener that calls onClickSkip, so extra taps posted within the same frame are
 * dropped.
 */
package done.webee.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class OnboardingActivity_ViewBinding extends JesusActivity_ViewBinding {
  private OnboardingActivity target;

  private View skipTextViewSource;

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    super(target, source);
    this.target = target;

    target.onboardingViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_onboarding_pager, "field 'onboardingViewPager'", ViewPager.class);
    target.onboardingPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorview_onboarding_page, "field 'onboardingPageIndicatorView'", PageIndicatorView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_onboarding_title, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_onboarding_icon, "field 'iconImageView'", ImageView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_onboarding_description, "field 'descriptionTextView'", TextView.class);
    // A single lookup serves both the skipTextView field and the onClickSkip handler, which is why
    // the error text names both.
    View view = Utils.findRequiredView(source, R.id.textview_onboarding_skip, "field 'skipTextView' and method 'onClickSkip'");
    target.skipTextView = Utils.castView(view, R.id.textview_onboarding_skip, "field 'skipTextView'", TextView.class);
    // Kept on this binding after the listener is attached, so the binding holds a direct reference
    // to the clickable view.
    skipTextViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
  }
}
