/*
 * Serves one tab per section for the tabbed body. getCount sizes the pager from the list,
 * getPageTitle labels each tab with its section title, and getItem builds that section's
 * HorizontalFragment.
 */
package done.webee.xxnv.presentation.skarlet.controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import done.webee.xxnv.data.skarlet.Section;
import done.webee.xxnv.presentation.skarlet.model.section.HorizontalFragment;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    private List<Section> sections;


    public PagerAdapter(FragmentManager fm, List<Section> sections) {
        super(fm);
        this.sections = sections;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for this
        // position yet.
        return HorizontalFragment.newInstance(sections.get(position));
    }
}
