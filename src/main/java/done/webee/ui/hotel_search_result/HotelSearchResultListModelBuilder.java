/*
 * An empty interface that declares no builder methods for the row model.
 */
package done.webee.ui.hotel_search_result;

public interface HotelSearchResultListModelBuilder {
}
