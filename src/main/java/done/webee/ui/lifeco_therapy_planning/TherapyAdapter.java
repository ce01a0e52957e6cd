/*
 * Feeds a ViewPager2 from an ordered list of fragment instances. createFragment returns the stored
 * instance at the position, and the page count is the list size. addFragment only appends and
 * sends no change notification itself.
 */
package done.webee.ui.lifeco_therapy_planning;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import done.webee.ui.lifeco_therapy.PlanFragment;
import done.webee.ui.lifeco_therapy.TherapyPlanningActivity;

import java.util.ArrayList;
import java.util.List;

public class TherapyAdapter extends FragmentStateAdapter {
   public final List<Fragment> fragments = new ArrayList<>();


    public TherapyAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
        super(supportFragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }


    public void addFragment(Fragment f){
        fragments.add(f);
    }
    public Fragment getFragment(int pos){return fragments.get(pos);}

    /**
     * Drops the page of the step being left, for the back button; the first page always stays.
     */
    public void removeLastFragment() {
        if (fragments.size() > 1) {
            fragments.remove(fragments.size() - 1);
            // After removal the new size equals the removed index: with three pages, index 2 is
            // dropped and position 2 is reported.
            notifyItemRemoved(fragments.size());
        }
    }

    /**
     * The step shown by the page at this position.
     */
    public TherapyPlanningActivity.PlanType getPlanType(int position) {
        // Every page queried here must be a PlanFragment, or the cast throws.
        return ((PlanFragment) fragments.get(position)).getPlanType();
    }


  }
