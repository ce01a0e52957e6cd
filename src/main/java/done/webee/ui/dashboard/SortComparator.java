/*
 * Orders facilities in ascending numeric order by sortOrder, so "2" sorts before "10", unlike a
 * plain string comparison.
 */
package done.webee.ui.dashboard;

import done.webee.data.model.Facility;

import java.util.Comparator;

public class SortComparator implements Comparator<Facility> {
    @Override
    public int compare(Facility o1, Facility o2) {
        return Integer.parseInt(o1.sortOrder) - Integer.parseInt(o2.sortOrder);
    }
}
