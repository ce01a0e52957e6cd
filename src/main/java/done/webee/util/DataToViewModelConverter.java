/*
 * Maps menu and room data models onto the view models that the flat list and hover screens
 * display. Each converter copies names and photos, builds a validTime label from the opening and
 * closing hours, and for priced entries formats a note using ConvertUtils.formatCurrency applied
 * to ConvertUtils.parseDoubleOrZero. The vertical variant also sets isActive using
 * DateUtil.isWithinTimeRange. Inputs are read only, and every call returns newly built models.
 */
package done.webee.util;

import android.content.Context;
import android.text.TextUtils;

import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.data.model.Room;
import done.webee.ui.flat_list_item.FlatItemModel;
import done.webee.ui.flat_list_item.FlatSubItemModel;
import done.webee.ui.hover.HorizontalModel;
import done.webee.ui.hover.VerticalModel;

import java.util.ArrayList;
import java.util.List;

public class DataToViewModelConverter {
    public static FlatItemModel convertMenu(Context context, Menu menu){
        // A null menu returns null. A non-null menu must have a non-null menuItems list, since it
        // is iterated without a check.
        if (menu == null) {
            return null;
        }
        
        FlatItemModel flatItemModel = new FlatItemModel();
        flatItemModel.name = menu.name;

        // When either hour is empty, validTime keeps the model's default. Identical hours give an
        // empty label instead of a range such as "00:00-00:00".
        if (!TextUtils.isEmpty(menu.openingHour24) && !TextUtils.isEmpty(menu.closingHour24)) {
            if (menu.openingHour24.equals(menu.closingHour24)) {
                flatItemModel.validTime = "";

            } else {
                flatItemModel.validTime = menu.openingHour24 + "-" + menu.closingHour24;

            }
        }

        // Only name and photo are copied here. Unlike convertMenus, no description or price note
        // is set.
        for (MenuItem menuItem : menu.menuItems) {
            FlatSubItemModel flatSubItemModel = new FlatSubItemModel();
            flatSubItemModel.name = menuItem.name;
            flatSubItemModel.photo = menuItem.photo;
            flatItemModel.subItemList.add(flatSubItemModel);
        }

        return flatItemModel;
    }

    /**
     * A null list returns null. An empty list returns an empty list. Each menu becomes one
     * FlatItemModel in the same order.
     */
    public static List<FlatItemModel> convertMenus(Context context, List<Menu> menus){
        if (menus == null) {
            return null;
        }

        List<FlatItemModel> flatItemModelList = new ArrayList<>();

        for (Menu menu : menus) {
            FlatItemModel flatItemModel = new FlatItemModel();
            flatItemModel.name = menu.name;

            if (!TextUtils.isEmpty(menu.openingHour24) && !TextUtils.isEmpty(menu.closingHour24)) {
                if (menu.openingHour24.equals(menu.closingHour24)) {
                    flatItemModel.validTime = "";

                } else {
                    flatItemModel.validTime = menu.openingHour24 + "-" + menu.closingHour24;
                }
            }

            for (MenuItem menuItem : menu.menuItems) {
                FlatSubItemModel flatSubItemModel = new FlatSubItemModel();
                flatSubItemModel.name = menuItem.name;
                flatSubItemModel.description = menuItem.ingredients;
                flatSubItemModel.photo = menuItem.photo;

                // A price of "12.5" with currency "EUR" becomes formatCurrency(12.5, "EUR").
                // Unparsable price text is formatted as zero, and an unknown currency code leaves
                // an empty note.
                if (!TextUtils.isEmpty(menuItem.price) && !TextUtils.isEmpty(menuItem.currency)) {
                    flatSubItemModel.bottomLeftNote = ConvertUtils.formatCurrency(
                            ConvertUtils.parseDoubleOrZero(menuItem.price, menuItem.currency),
                            menuItem.currency
                    );
                }

                flatItemModel.subItemList.add(flatSubItemModel);
            }

            flatItemModelList.add(flatItemModel);
        }


        return flatItemModelList;
    }

    public static List<VerticalModel> convertMenusToVertical(Context context, List<Menu> menus){
        if (menus == null) {
            return null;
        }

        List<VerticalModel> verticalModelList = new ArrayList<>();

        for (Menu menu : menus) {
            VerticalModel verticalModel = new VerticalModel();
            verticalModel.name = menu.name;
            verticalModel.description = menu.description;

            /**
             * make validTime empty and isActive true if opening and closing hours have the same digits
             */

            String openingHour = menu.openingHour24;
            String closingHour = menu.closingHour24;

            if (!TextUtils.isEmpty(openingHour) && !TextUtils.isEmpty(closingHour)) {
                // Only the digits are compared, so "09:00" and "0900" both reduce to "0900" and
                // count as the same hour, which marks the menu active with no label.
                String actualOpeningDay = openingHour.replaceAll("\\D+","");
                String actualClosingDay = closingHour.replaceAll("\\D+","");

                if(actualOpeningDay.equals(actualClosingDay)){
                    verticalModel.validTime = "";
                    verticalModel.isActive = true;

                } else {
                    // The label keeps the raw hour strings, for example "08:00-22:00".
                    verticalModel.validTime = menu.openingHour24 + "-" + menu.closingHour24;
                    // isActive takes the value of isWithinTimeRange directly. When either hour is
                    // empty, validTime and isActive keep their model defaults.
                    verticalModel.isActive = DateUtil.isWithinTimeRange(menu.openingHour24, menu.closingHour24);

                }
            }

            // Each menu item becomes a HorizontalModel carrying only its name and photo.
            for (MenuItem menuItem : menu.menuItems) {
                HorizontalModel horizontalModel = new HorizontalModel();
                horizontalModel.name = menuItem.name;
                horizontalModel.photo = menuItem.photo;

                verticalModel.horizontalModelList.add(horizontalModel);
            }
            verticalModelList.add(verticalModel);

        }

        return verticalModelList;
    }

    /**
     * Unlike the menu converters, this one has no null guard, so rooms must be non-null. All rooms
     * go into the sub-item list of a single FlatItemModel.
     */
    public static FlatItemModel convertRooms(List<Room> rooms){
        FlatItemModel flatItemModel = new FlatItemModel();
        for (Room room : rooms) {
            FlatSubItemModel flatSubItemModel = new FlatSubItemModel();
            flatSubItemModel.name = room.name;
            flatSubItemModel.id = room.id;

            // Both values are needed. For example size "35m2" and count "2" give "35m2 | 2", and
            // if either is empty the note is not set.
            if (!TextUtils.isEmpty(room.size) && !TextUtils.isEmpty(room.bedroomCount)) {
                flatSubItemModel.bottomRightNote = room.size + " | " + room.bedroomCount;

            }

            flatSubItemModel.photo = room.photo;

            // The price is formatted the same way as menu prices, so unparsable text shows as zero
            // in the given currency.
            if (!TextUtils.isEmpty(room.price) && !TextUtils.isEmpty(room.currency)) {
                flatSubItemModel.bottomLeftNote = ConvertUtils.formatCurrency(
                        ConvertUtils.parseDoubleOrZero(room.price, room.currency),
                        room.currency
                );
            }

            flatItemModel.subItemList.add(flatSubItemModel);
        }

        return flatItemModel;
    }
}
