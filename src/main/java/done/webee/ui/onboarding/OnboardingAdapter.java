/*
 * Supplies the onboarding ViewPager with one page per OnboardingModel. Each page is inflated from
 * item_onboarding and shows only the model's image, because the activity draws the other fields.
 * Each page's key object is its own view, so isViewFromObject compares by identity and destroyItem
 * removes that view.
 */
package done.webee.ui.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import done.webee.R;

import java.util.List;

public class OnboardingAdapter extends PagerAdapter {

    private List<OnboardingModel> onboardingModelList;
    private Context context;

    public OnboardingAdapter(List<OnboardingModel> onboardingModels, Context context) {
        this.onboardingModelList = onboardingModels;
        this.context = context;
    }


    @Override
    public int getCount() {
        return onboardingModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout parameters from XML are not applied;
        // the pager sets its own when the view is added.
        View view = inflater.inflate(R.layout.item_onboarding, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_onboarding_image);
        // image must be a valid drawable resource id; 0 or an unknown id makes getDrawable throw
        // Resources.NotFoundException.
        Drawable image = context.getResources().getDrawable(onboardingModelList.get(position).image);

        imageView.setImageDrawable(image);

        ((ViewPager) container).addView(view, 0);
        // Returning the view itself as the key is what lets isViewFromObject use a plain == check.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View)object);

    }

}
