/*
 * Empty builder type that HotelListMapModel_ implements.
 */
package done.webee.ui.hotel_map;

public interface HotelListMapModelBuilder {
}
