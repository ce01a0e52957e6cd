/*
 * Parceler-annotated holder of an Item list, so the list can be put into a Parcel.
 */
package done.webee.data.model;

import done.webee.ui.fast_checkin2.Item;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GenericService {
    public List<Item> items;
}
