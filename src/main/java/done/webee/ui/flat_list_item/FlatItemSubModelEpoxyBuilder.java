/*
 * Empty marker type implemented by FlatItemSubModelEpoxy_.
 */
package done.webee.ui.flat_list_item;

public interface FlatItemSubModelEpoxyBuilder {}
