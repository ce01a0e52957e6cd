/*
 * Card data carried between screens; Parceler serializes its package-private fields.
 */
package done.webee.ui.card_list;

import org.parceler.Parcel;

@Parcel
public class CardModel {

    String title;

    String subTitle;

    String photo;

    String id;

    boolean withPictures;
}
