/*
 * Keeps an ordered list of fragments and hands them to a paging view through the pager adapter
 * base class, so a page's position is the order in which its fragment was added.
 */
package done.webee.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages exist only after addFragment calls; the list should be filled before the adapter is
 * attached, because nothing here tells the pager that the count changed.
 */
class BottomBarAdapter extends SmartFragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public BottomBarAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new one, so the fragment built by the
        // caller is the one shown at that position.
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
