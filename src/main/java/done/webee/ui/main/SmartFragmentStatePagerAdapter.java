/*
 * Records each fragment the pager instantiates in a map keyed by position, and removes it when the
 * pager destroys that page. Everything else is left to FragmentStatePagerAdapter.
 */
package done.webee.ui.main;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only pages that are currently instantiated. A later instantiation at the same position
     * replaces that position's entry.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Remove items from SparseArray
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Register each instantiated fragment by its position
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        registeredFragments.put(position, fragment);

        return fragment;
    }

}
