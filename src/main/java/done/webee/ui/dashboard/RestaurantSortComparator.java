/*
 * Orders restaurants in ascending order by sortOrder parsed as an integer, and throws
 * NumberFormatException for non-numeric values.
 */
package done.webee.ui.dashboard;

import done.webee.data.model.Restaurant;

import java.util.Comparator;

public class RestaurantSortComparator implements Comparator<Restaurant> {
    @Override
    public int compare(Restaurant o1, Restaurant o2) {
        return Integer.parseInt(o1.sortOrder) - Integer.parseInt(o2.sortOrder);
    }
}
