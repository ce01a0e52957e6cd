/*
 * Turns a Service record into the ordered list of SimpleCell rows that make up its request form.
 * getCellsForService checks service.type against the ServiceModuleType names, sends it to one
 * build method per type, and removes null rows before returning. Each build method adds rows in a
 * fixed order, commonly a page header, a room number, a time picker, type-specific choice or count
 * rows, a notes field and an action button. The rows come from small create helpers that wrap a
 * model in its cell, reading labels through the context, booking and redeem-code data through
 * LocalDataManager, and spa and restaurant records through HotelHelper. The spa and restaurant
 * builders also write opening hours into the Option objects inside service.customFields, and the
 * restaurant builder removes some of those options.
 */
package done.webee.ui.service_detail;

import android.content.Context;
import android.text.TextUtils;

import com.jaychang.srv.SimpleCell;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.CustomField;
import done.webee.data.model.Option;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.data.model.Spa;
import done.webee.data.model.SpaMenu;
import done.webee.data.model.SpaMenuItem;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.ui.service_detail.action.ActionCell;
import done.webee.ui.service_detail.action.ActionModel;
import done.webee.ui.service_detail.dropdown.DropdownCell;
import done.webee.ui.service_detail.dropdown.DropdownModel;
import done.webee.ui.service_detail.gear.GearCell;
import done.webee.ui.service_detail.gear.GearModel;
import done.webee.ui.service_detail.gear_list.GearListCell;
import done.webee.ui.service_detail.gear_list.GearListModel;
import done.webee.ui.service_detail.input.InputCell;
import done.webee.ui.service_detail.input.InputModel;
import done.webee.ui.service_detail.input.InputType;
import done.webee.ui.service_detail.multi_combo.MultiComboCell;
import done.webee.ui.service_detail.multi_combo.MultiComboModel;
import done.webee.ui.service_detail.multiple_choice.MultipleChoiceCell;
import done.webee.ui.service_detail.multiple_choice.MultipleChoiceModel;
import done.webee.ui.service_detail.multiple_choice_list.MultipleChoiceListCell;
import done.webee.ui.service_detail.multiple_choice_list.MultipleChoiceListModel;
import done.webee.ui.service_detail.photo_picker.PhotoPickerCell;
import done.webee.ui.service_detail.photo_picker.PhotoPickerModel;
import done.webee.ui.service_detail.single_choice_list.SingleChoice;
import done.webee.ui.service_detail.single_choice_list.SingleChoiceListCell;
import done.webee.ui.service_detail.single_choice_list.SingleChoiceListModel;
import done.webee.ui.service_detail.time.TimeCell;
import done.webee.ui.service_detail.time.TimeModel;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.DateUtil;
import done.webee.util.HotelHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Package-private builder for the form rows of one service. Each call to getCellsForService builds
 * a fresh list, except when the service type is not recognised. The only instance state is the
 * context and the cells field.
 */
class ServiceDetailManager {

    /**
     * Holds the result of the last successful dispatch. When a call's service.type matches no
     * ServiceModuleType, this field is not replaced, so the previous list (empty on the first
     * call) is returned again.
     */
    List<SimpleCell> cells = new ArrayList<>();

    /**
     * Used here only through getString, to resolve row titles and button labels from string
     * resources.
     */
    private final Context context;

    public ServiceDetailManager(Context context) {
        this.context = context;
    }

    /**
     * Compares against each enum constant's name so that getCellsForService can call
     * ServiceModuleType.valueOf without an IllegalArgumentException for unknown strings. A null
     * argument matches nothing, because equals(null) returns false, so a service with no type
     * falls through to the existing cells list.
     */
    private static boolean isServiceModuleType(String s) {
        for (ServiceModuleType moduleType : ServiceModuleType.values()) {
            if (moduleType.name().equals(s)) return true;
        }
        return false;
    }

    /**
     * Shortest form: header, mandatory room number and a send button, with no time picker and no
     * notes field.
     */
    private List<SimpleCell> buildOneTimeRequestCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // Prefilled with HotelHelper's first booked room id and marked mandatory. createInputCell
        // may still replace the title, and for one redeem code the prefilled value, before the
        // model is built.
        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(sendActionCell);


        return cellList;
    }

    /**
     * Header, room number, request time, optional notes and a send-request button, in that order.
     */
    private List<SimpleCell> buildBasicRequestCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        TimeCell timeCell = null;
        // When either hour is empty, or both are the same string, the service is treated as having
        // no time window, and a plain picker is built. Otherwise the two strings become the
        // allowed window. For example, identical opening and closing values give the plain picker,
        // just as a missing value does.
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            // The start time is the current instant shown in the hotel's zone from DateUtil, not
            // the device zone, with 5-minute steps.
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            // Index 0 carries the opening hour and index 1 the closing hour. The same two-element
            // shape is built for spa and restaurant hours further down.
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        // Notes are optional (isMandatory false) and start with an empty body and hint.
        InputCell additionalservicesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        // The add order below is the row order of the returned list. The header goes first and the
        // action button last, as in every other builder here.
        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(additionalservicesCell);

        cellList.add(sendActionCell);


        return cellList;
    }


    /**
     * Same as the basic request, but with a checkbox list of the service's custom fields and no
     * time picker.
     */
    private List<SimpleCell> buildLaundryCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        MultipleChoiceListCell multipleChoiceListCell = null;
        // The choice list is built only when the service has custom fields. Without them the
        // variable stays null and the row is skipped below.
        if (service.customFields != null && service.customFields.size() > 0) {
            multipleChoiceListCell = createMultipleChoiceListCell(
                    context.getString(R.string.label_services_uppercase),
                    service.customFields);
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        // This null check keeps the row out directly. A null would also be removed later by
        // getCellsForService.
        if (multipleChoiceListCell != null) {
            cellList.add(multipleChoiceListCell);
        }

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * The only builder that uses createServiceInputCell for its notes row. Under one redeem code,
     * this lets the notes title change for a service with a specific name.
     */
    private List<SimpleCell> buildTrayCollectionCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        // The service is passed along so createServiceInputCell can compare service.name when
        // choosing the NOTE title.
        InputCell notesCell = createServiceInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false,
                service);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Unlike most request builders, the time picker here always uses the plain form and ignores
     * service.openingHour and closingHour.
     */
    private List<SimpleCell> buildHousekeepingCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        TimeCell timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5);

        // createMultipleChoiceListCell returns null for a null or empty field list. That null is
        // added below and later removed in getCellsForService.
        MultipleChoiceListCell multipleChoiceListCell = createMultipleChoiceListCell(
                context.getString(R.string.label_services_uppercase),
                service.customFields);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(multipleChoiceListCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Bedding form without a room number row: header, count list, notes and a button reusing the
     * request-bedding label.
     */
    private List<SimpleCell> buildBeddingCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // Every INTEGER field starts at count 0 and the list ceiling defaults to 0.
        // createGearListCell replaces the ceiling with a field's maxCount when one is set.
        GearListCell room_suppliesGearListCell = createGearListCell(
                context.getString(R.string.label_request_bedding_uppercase),
                service.customFields,
                0,
                0);

        InputCell bedding_notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_request_bedding_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(room_suppliesGearListCell);

        cellList.add(bedding_notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Transfer form: header, time, notes and a request-transfer button. No room number row is
     * added.
     */
    private List<SimpleCell> buildTransferCells(Service service) {

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // The same window rule as the basic request applies here. An empty or equal pair of hours
        // gives a plain picker, and anything else is passed as a window.
        TimeCell timeCell = null;
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_request_transfer_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(timeCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Supplies form: header, room number, per-item counts, notes and a request-supplies button.
     */
    private List<SimpleCell> buildRoomSuppliesCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        // Each supply starts at 0, and the list ceiling defaults to 5 unless an INTEGER field
        // supplies its own maxCount. For example, one field with maxCount 3 makes the ceiling 3.
        GearListCell room_suppliesGearListCell = createGearListCell(
                context.getString(R.string.label_select_supplies_uppercase),
                service.customFields,
                0,
                5);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_request_supplies_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(room_suppliesGearListCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Taxi form with the same rows as the basic request, but with the call-taxi button label.
     */
    private List<SimpleCell> buildTaxiCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        TimeCell timeCell = null;
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_call_taxi_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Room upgrade shows a dropdown of the service's OPTIONS field between the header and the
     * notes.
     */
    private List<SimpleCell> buildRoomUpgradeCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // A null selected id matches no option, so the dropdown keeps the model's default
        // position. The call returns null when no OPTIONS field exists, and that row is then
        // dropped.
        DropdownCell dropdownCell = createDropdownCell(service.customFields, null);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_upgrade_my_room_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(dropdownCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Shoe care uses the basic request layout: room number, windowed or plain time, notes, and
     * send.
     */
    private List<SimpleCell> buildShoeCareCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        TimeCell timeCell = null;
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Spa reservation builds rows while resolving which spa is active. The active spa drives the
     * time window, the option hour labels and the menu positions of two guest combos. The header
     * is added immediately and the other rows follow as they are built, so their order matches the
     * code order.
     */
    private List<SimpleCell> buildSpaReservationCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);
        cellList.add(pageHeaderCell);

        String spaID = null;
        String[] opens = null;
        // With no preselected item, the spa id comes from the first option of an OPTIONS field.
        // The loop does not break, so when several OPTIONS fields qualify, the last one decides. A
        // preselected selectedItemId always takes priority.
        if (service.selectedItemId == null) {
            for (CustomField customField : service.customFields) {
                if (customField.type != null && customField.type.equals("OPTIONS")) {

                    if (customField.options != null
                            && customField.options.size() > 0
                            && customField.options.get(0) != null
                            ) {
                        spaID = customField.options.get(0).value;
                    }
                }
            }
        } else {
            spaID = service.selectedItemId;
        }

        // The opens array stays null when no spa id or no matching spa is found. The time cell is
        // then built with null opening hours.
        if (spaID != null) {
            // Looks up the spa record by id. Its 24-hour opening and closing fields become the
            // window for the time picker.
            Spa currentSpa = HotelHelper.findSpaById(spaID);
            if (currentSpa != null) {
                opens = new String[]{currentSpa.openingHour24, currentSpa.closingHour24};
            }
        }

        // Writes every known spa's hours into its Option. The text form is "open - close" and the
        // interval form is two elements. Options whose value matches no spa are left untouched.
        // These are the same Option objects held in service.customFields, so the dropdown built
        // below reads the updated values.
        for (CustomField customField : service.customFields) {

            if (customField.type.equals("OPTIONS")) {
                for (Option option : customField.options) {
                    Spa spa = HotelHelper.findSpaById(option.value);
                    if (spa != null) {
                        option.description = spa.openingHour24 + " - " + spa.closingHour24;
                        option.interval = new String[]{spa.openingHour24, spa.closingHour24};
                    }

                }
            }
        }

        // opens may be null here, so this is the one time-cell path that can pass a null window
        // into TimeModel.
        TimeCell timeCell = createTimeCellWithOpeningHours(
                context.getString(R.string.label_reservation_time_uppercase),
                DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5,
                opens);
        cellList.add(timeCell);

        // The spa's selectedItemId is passed through. The dropdown position is set to the option
        // whose value equals it, if one exists.
        DropdownCell dropdownCell = createDropdownCell(service.customFields, service.selectedItemId);
        cellList.add(dropdownCell);

        SingleChoiceListCell singleChoiceListCell = null;
        // Each COMBO field becomes its own single-choice list, with each option's value as the
        // choice id and its name as the label. The field id is passed as the list's title argument
        // and the reservation-detail label as its description, so several COMBO fields add several
        // rows.
        for (CustomField customField : service.customFields) {
            if (customField.type.equals("COMBO")) {


                List<SingleChoice> singleChoiceList = new ArrayList<SingleChoice>();

                for (int i = 0; i < customField.options.size(); i++) {

                    SingleChoice singleChoice = new SingleChoice(
                            customField.options.get(i).value,
                            customField.options.get(i).name);

                    singleChoiceList.add(singleChoice);
                }

                singleChoiceListCell = createSingleChoiceListCell(customField.id,
                        context.getString(R.string.label_reservation_detail_uppercase),
                        singleChoiceList);

                cellList.add(singleChoiceListCell);


            }
        }
        // The two guest combo rows are added only when a spa id was resolved. Without a spa id,
        // the form goes straight from the choice rows to the notes.
        if (spaID != null) {

            int whichSelection = 0;
            int whichTime = 0;
            Spa spa;
            spa = HotelHelper.findSpaById(spaID);

            // Both positions default to 0. They are searched only when the spa exists and both
            // menuID and menuItemID are non-empty; otherwise the combos open at the first menu and
            // first item.
            if (spa != null
                    && !TextUtils.isEmpty(service.menuID)
                    && !TextUtils.isEmpty(service.menuItemID)) {
                List<SpaMenu> menuList;
                menuList = spa.menu;

                // whichSelection is the index of the menu whose id equals menuID, and whichTime is
                // the index of the matching item inside that menu. Example: menus [m1, m2] with
                // menuID m2, and m2 holding items [a, b, c] with menuItemID c, give whichSelection
                // 1 and whichTime 2. Later matches overwrite earlier ones.
                for (int i = 0; i < menuList.size(); i++) {

                    if (menuList.get(i).id.equals(service.menuID)) {
                        whichSelection = i;
                        List<SpaMenuItem> spaMenuItemList = menuList.get(i).menuItems;
                        for (int j = 0; j < spaMenuItemList.size(); j++) {
                            if (spaMenuItemList.get(j).id.equals(service.menuItemID)) {
                                whichTime = j;
                            }
                        }
                    }
                }
            }

            // The two guest fields are built here with fixed ids 183 and 184 and fixed title
            // strings instead of being read from service.customFields. Both combos receive the
            // same spa id and the same starting positions.
            CustomField firstGuest = new CustomField("183", "Lütfen ilk misafir için seçiminizi yapınız.");
            CustomField secondGuest = new CustomField("184", "Lütfen diğer misafir için seçiminizi yapınız");
            MultiComboCell multiComboCell = null;
            MultiComboCell multiComboItemCell = null;
            multiComboCell = createMultiComboCell(firstGuest, spaID, whichSelection, whichTime);
            multiComboItemCell = createMultiComboCell(secondGuest, spaID, whichSelection, whichTime);
            cellList.add(multiComboCell);
            cellList.add(multiComboItemCell);
        }


        // The notes row and the send button are added after the optional combos, so they stay at
        // the bottom whichever rows were skipped.
        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);
        cellList.add(notesCell);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));
        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Wraps one checkbox: the custom field id identifies the choice and the title is shown beside
     * it.
     */
    private MultipleChoiceCell createMultipleChoiceCell(String id, String title) {
        MultipleChoiceModel multipleChoiceModel = new MultipleChoiceModel(id, title);
        MultipleChoiceCell multipleChoiceCell = new MultipleChoiceCell(multipleChoiceModel);
        return multipleChoiceCell;
    }

    /**
     * Copies the field's id, name and options into a new model and adds the spa id and the two
     * starting positions. This is how the menu and item indices found in buildSpaReservationCells
     * reach the combo cell.
     */
    private MultiComboCell createMultiComboCell(CustomField customField, String spaID, int whichSelection, int whichTime) {

        MultiComboModel multiComboModel = new MultiComboModel();

        multiComboModel.id = customField.id;
        multiComboModel.title = customField.name;
        multiComboModel.optionList = customField.options;
        multiComboModel.spaID = spaID;
        multiComboModel.selectedItemPosition = whichSelection;
        multiComboModel.selectedSubPosition = whichTime;


        MultiComboCell multiComboCell = new MultiComboCell(multiComboModel);
        return multiComboCell;
    }

    /**
     * Restaurant reservation resolves a restaurant for the time window and labels each option with
     * its restaurant's hours. It then drops options whose restaurant is flagged not requestable,
     * and builds header, dropdown, time, party counts, notes and a reserve button.
     */
    private List<SimpleCell> buildRestaurantReservationCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        String restaurantID = null;
        String[] opens = null;
        // Same rule as the spa builder: with no preselected item, the first option of the last
        // OPTIONS field that has one is used.
        if (service.selectedItemId == null) {
            for (CustomField customField : service.customFields) {
                if (customField.type.equals("OPTIONS")
                        && customField.options != null
                        && customField.options.size() > 0
                        && customField.options.get(0) != null) {
                    restaurantID = customField.options.get(0).value;
                }
            }
        } else {
            restaurantID = service.selectedItemId;
        }

        if (restaurantID != null) {
            Restaurant currentRestaurant = HotelHelper.findRestaurantById(restaurantID);
            if (currentRestaurant != null) {
                opens = new String[]{currentRestaurant.openingHour24, currentRestaurant.closingHour24};
            }
        }

        // The annotation pass runs before the removal pass, so every option, including one about
        // to be removed, first gets its hours. Only the options left after the removal appear in
        // the dropdown.
        for (CustomField customField : service.customFields) {
            if (customField.type.equals("OPTIONS")) {
                for (Option option : customField.options) {
                    Restaurant restaurant = HotelHelper.findRestaurantById(option.value);
                    if (restaurant != null) {
                        option.description = restaurant.openingHour24 + " - " + restaurant.closingHour24;
                        option.interval = new String[]{restaurant.openingHour24, restaurant.closingHour24};
                    }

                }
                // An explicit Iterator is used because removing from customField.options inside a
                // for-each would throw ConcurrentModificationException. Only options whose
                // restaurant exists and whose isRequestable equals exactly "0" are removed.
                // Options with no matching restaurant or a null flag stay.
                Iterator<Option> iter = customField.options.iterator();
                while (iter.hasNext()) {
                    Option option = iter.next();
                    Restaurant restaurant = HotelHelper.findRestaurantById(option.value);
                    if (restaurant != null) {
                        if (restaurant.isRequestable != null) {
                            if (restaurant.isRequestable.equals("0")) {
                                // The removal edits service.customFields in place. A later build
                                // for the same Service object starts from the already filtered
                                // option list.
                                iter.remove();
                            }
                        }
                    }

                }
            }
        }

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);
        cellList.add(pageHeaderCell);

        // Built after the filtering, so the dropdown lists only the remaining options. If the
        // selected item was removed, no position matches and the model default is kept.
        DropdownCell dropdownCell = createDropdownCell(service.customFields, service.selectedItemId);
        cellList.add(dropdownCell);

        TimeCell timeCell = createTimeCellWithOpeningHours(
                context.getString(R.string.label_reservation_time_uppercase),
                DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5,
                opens);
        cellList.add(timeCell);


        // Party counts start at 1 with a default ceiling of 0. createGearListCell resets the start
        // to 0 for field 173 and replaces the ceiling with any field's maxCount.
        GearListCell restaurant_gearListCell = createGearListCell(
                context.getString(R.string.label_reservation_detail_uppercase),
                service.customFields,
                1,
                0);
        cellList.add(restaurant_gearListCell);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);
        cellList.add(notesCell);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_reserve_uppercase));
        cellList.add(sendActionCell);

        return cellList;
    }


    /**
     * A null or empty status is replaced by the default help message. The title and image URL are
     * passed through as given.
     */
    private PageHeaderCell createPageHeaderCell(String title, String status, String imageUrl) {
        if (TextUtils.isEmpty(status)) {
            status = context.getString(R.string.label_we_would_love_to_help_you);
        }

        PageHeaderModel pageHeaderModel = new PageHeaderModel(title, status, imageUrl);
        PageHeaderCell pageHeaderCell = new PageHeaderCell(pageHeaderModel);
        return pageHeaderCell;
    }

    /**
     * Builds an input row. Only ROOM_NUMBER rows are adjusted according to the stored redeem code;
     * every other type keeps the arguments unchanged.
     */
    private InputCell createInputCell(InputType type, String title, String body, String hint, boolean isMandatory) {
        if (type == InputType.ROOM_NUMBER) {
            // Redeem code "156156" switches to the apartment title. When a stay is selected, it
            // also replaces the prefilled room id with the stay's homeNumber. Code "145145"
            // changes only the title and keeps the given body.
            if (LocalDataManager.getRedeemCode().equals("156156")) {
                title = context.getString(R.string.label_apartment_uppercase);
                if (LocalDataManager.getSelectedStay() != null) {
                    body = LocalDataManager.getSelectedStay().homeNumber;
                }
            } else if (LocalDataManager.getRedeemCode().equals("145145")) {
                title = context.getString(R.string.label_villa_number_uppercase);
            }
        }
        InputModel inputModel = new InputModel(type, title, body, hint, isMandatory);
        InputCell inputCell = new InputCell(inputModel);
        return inputCell;
    }

    /**
     * Same room number handling as createInputCell, plus a NOTE rule that depends on the service
     * record passed in.
     */
    private InputCell createServiceInputCell(InputType type,
                                             String title,
                                             String body,
                                             String hint,
                                             boolean isMandatory,
                                             Service service) {
        if (type == InputType.ROOM_NUMBER) {
            if (LocalDataManager.getRedeemCode().equals("156156")) {
                title = context.getString(R.string.label_apartment_uppercase);
                if (LocalDataManager.getSelectedStay() != null) {
                    body = LocalDataManager.getSelectedStay().homeNumber;
                }
            } else if (LocalDataManager.getRedeemCode().equals("145145")) {
                title = context.getString(R.string.label_villa_number_uppercase);
            }
        } else if (type == InputType.NOTE) {
            if (LocalDataManager.getRedeemCode().equals("145145")) {
                if (service.name.equals("CONTACT MY BUTLER")) {
                    title = context.getString(R.string.label_message_to_butler_uppercase);
                }
            }
        }
        InputModel inputModel = new InputModel(type, title, body, hint, isMandatory);
        InputCell inputCell = new InputCell(inputModel);
        return inputCell;
    }

    /**
     * The title is the button label. Every builder adds exactly one action cell, as the last row.
     */
    private ActionCell createActionCell(String title) {
        ActionModel actionModel = new ActionModel(title);
        ActionCell actionCell = new ActionCell(actionModel);
        return actionCell;
    }

    /**
     * Returns a dropdown for the first OPTIONS field, with selectedItemPosition set to the index
     * of the option whose value equals selectedItemId. Returns null when the list is null or
     * empty, or when no field has type OPTIONS.
     */
    private DropdownCell createDropdownCell(List<CustomField> customFields, String selectedItemId) {

        if (customFields != null && customFields.size() > 0) {

            // The method returns inside the loop, so any later OPTIONS fields are ignored. A field
            // with a null type is skipped rather than compared.
            for (CustomField customField : customFields) {
                if (customField.type != null && customField.type.equals("OPTIONS")) {

                    DropdownModel dropdownModel = new DropdownModel();

                    dropdownModel.selectedItemId = selectedItemId;
                    dropdownModel.id = customField.id;
                    dropdownModel.title = customField.name;

                    dropdownModel.optionList = customField.options;

                    // Every option is checked and the last match wins. Example: values [a, b, c]
                    // with selectedItemId b set the position to 1. A null selectedItemId matches
                    // nothing, because empty values are skipped and equals(null) is false.
                    for (int i = 0; i < customField.options.size(); i++) {
                        if (customField.options.size() > 0
                                && customField.options.get(i) != null) {
                            if (!TextUtils.isEmpty(customField.options.get(i).value)
                                    && customField.options.get(i).value.equals(selectedItemId)) {
                                dropdownModel.selectedItemPosition = i;
                            }
                        }
                    }
                    // The badge title comes from the same OPTIONS field as the options.
                    dropdownModel.badgeTitle = customField.badgeTitle;


                    DropdownCell dropdownCell = new DropdownCell(dropdownModel);
                    return dropdownCell;
                }
            }
        }

        // A null return lets callers add it without checking; getCellsForService removes it
        // afterwards.
        return null;
    }


    /**
     * Plain picker with a starting time and a minute step, and no window or range.
     */
    private TimeCell createTimeCell(String title, DateTime dateTime, int minuteInterval) {
        TimeModel timeModel = new TimeModel(title, dateTime, minuteInterval);
        TimeCell timeCell = new TimeCell(timeModel);
        return timeCell;
    }

    /**
     * Same as createTimeCell but passes an explicit clickable flag through to TimeModel. The
     * visit-date and check-in/check-out rows use this.
     */
    private TimeCell createFlaggedTimeCell(String title, DateTime dateTime, int minuteInterval, boolean clickable) {
        TimeModel timeModel = new TimeModel(title, dateTime, minuteInterval, clickable);
        TimeCell timeCell = new TimeCell(timeModel);
        return timeCell;
    }

    /**
     * Gives TimeModel a start and an end time along with the minute step. Late check-out passes
     * the same instant for both.
     */
    private TimeCell createTimeRangeCell(String title, DateTime dateTimeStart, DateTime dateTimeEnd, int minuteInterval) {
        TimeModel timeModel = new TimeModel(title, dateTimeStart, dateTimeEnd, minuteInterval);
        TimeCell timeCell = new TimeCell(timeModel);
        return timeCell;
    }

    /**
     * Range variant that also passes the clickable flag. The birthdate row uses this with a range
     * ending 18 years before now.
     */
    private TimeCell createFlaggedTimeRangeCell(String title, DateTime dateTimeStart, DateTime dateTimeEnd, int minuteInterval, boolean clickable) {
        TimeModel timeModel = new TimeModel(title, dateTimeStart, dateTimeEnd, minuteInterval, clickable);
        TimeCell timeCell = new TimeCell(timeModel);
        return timeCell;
    }

    /**
     * openingHours is expected as {opening, closing} but can be null. The spa and restaurant
     * builders pass null when no matching record was found.
     */
    private TimeCell createTimeCellWithOpeningHours(String title, DateTime dateTime, int minuteInterval, String[] openingHours) {

        TimeModel timeModel = new TimeModel(title, dateTime, minuteInterval, openingHours);
        TimeCell timeCell = new TimeCell(timeModel);
        return timeCell;
    }

    /**
     * Wake-up form: its time row is titled with the date-and-time label, and its checkbox list
     * holds the repeat options from the custom fields.
     */
    private List<SimpleCell> buildWakeUpCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        TimeCell timeCell = null;
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_date_and_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_date_and_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        // The list is titled with the check-again label. It is null when the service has no custom
        // fields and is then removed in getCellsForService.
        MultipleChoiceListCell multipleChoiceListCell = createMultipleChoiceListCell(
                context.getString(R.string.label_check_again_in_uppercase),
                service.customFields);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_wake_me_up_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(multipleChoiceListCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Problem report: the checkbox list is titled with the service's own name. A photo picker row
     * appears only when the service asks for attachments.
     */
    private List<SimpleCell> buildProblemCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        MultipleChoiceListCell problemListCell = createMultipleChoiceListCell(
                service.name,
                service.customFields);

        // Created before it is known whether it is needed. It is added at most once, in the loop
        // below.
        PhotoPickerCell pickerCell = new PhotoPickerCell(new PhotoPickerModel());

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        if (problemListCell != null) {
            cellList.add(problemListCell);
        }

        // The break stops after the first ATTACHMENTS field, so several such fields still give one
        // picker row. Null fields and fields with an empty type are skipped.
        if (service.customFields != null && service.customFields.size() > 0) {
            for (CustomField field : service.customFields) {
                if (field != null
                        && !TextUtils.isEmpty(field.type)
                        && field.type.equals("ATTACHMENTS")) {
                    cellList.add(pickerCell);
                    break;
                }
            }
        }

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }


    /**
     * Returns null only for a null or empty field list. A non-empty list with no CHECKBOX field
     * still yields a list cell with no choices.
     */
    private MultipleChoiceListCell createMultipleChoiceListCell(String title, List<CustomField> customFields) {
        if (customFields != null && customFields.size() > 0) {
            List<MultipleChoiceCell> multipleChoiceCells = new ArrayList<>();

            for (CustomField customField : customFields) {
                // Only CHECKBOX fields become rows, in their original order. A field with a null
                // type is skipped.
                if (customField.type != null && customField.type.equals("CHECKBOX")) {
                    MultipleChoiceCell multipleChoiceCell = createMultipleChoiceCell(customField.id, customField.name);
                    multipleChoiceCells.add(multipleChoiceCell);
                }
            }

            MultipleChoiceListModel multipleChoiceListModel = new MultipleChoiceListModel(title, multipleChoiceCells);
            MultipleChoiceListCell multipleChoiceListCell = new MultipleChoiceListCell(multipleChoiceListModel);
            return multipleChoiceListCell;
        }
        return null;
    }

    /**
     * Early check-in form has no room number row, only header, time, notes and a request button.
     */
    private List<SimpleCell> buildEarlyCheckInCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        TimeCell timeCell = null;
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(timeCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Late check-out uses the selected stay's check-out timestamp as the time row's range. When
     * there is no stay or no check-out value, the time row is left out.
     */
    private List<SimpleCell> buildLateCheckOutCells(Service service) {
        DateTime departureDate = null;

        if (LocalDataManager.getSelectedStay() != null
                && !TextUtils.isEmpty(LocalDataManager.getSelectedStay().checkOut)) {
            // The timestamp is parsed only when a stay exists and checkOut is non-empty; otherwise
            // departureDate stays null.
            departureDate = DateUtil.parseTimestamp(LocalDataManager.getSelectedStay().checkOut);
        }

        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        TimeCell timeCell = null;
        if (departureDate != null) {

            // Both bounds are the same departure instant shown in the hotel zone. TimeModel
            // therefore receives a range whose start equals its end.
            timeCell = createTimeRangeCell(context.getString(R.string.label_request_time_uppercase),
                    departureDate.withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    departureDate.withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);

        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        // The time row is skipped when departureDate was null, so the form then has only room
        // number, notes and the button after the header.
        if (timeCell != null) {
            cellList.add(timeCell);
        }

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    private List<SimpleCell> buildPorterCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_porter_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Buggy Service
     */
    private List<SimpleCell> buildBuggyCells(Service service) {

        // Buggy request: header, room number, time, an optional radio-button choice list, notes
        // and send.
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // The room comes from the selected stay's first room instead of HotelHelper. An empty
        // string is used when there is no stay, no rooms array, an empty array, or an empty first
        // entry.
        String roomID = "";

        Booking booking = LocalDataManager.getSelectedStay();
        if (booking != null
                && booking.rooms != null
                && booking.rooms.length > 0
                && !TextUtils.isEmpty(booking.rooms[0])) {
            roomID = booking.rooms[0];
        }

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                roomID,
                "",
                true);

        TimeCell timeCell = null;
        // Uses the same window rule as the basic request. Empty or equal opening and closing hours
        // give a plain picker, and anything else is passed as the window.
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        SingleChoiceListCell choiceListCell = null;
        // choiceList is shared by every RADIOBUTTON field, and the cell is rebuilt on each match.
        // The last cell holds one choice per radio field and takes the last field's id as its
        // title argument. Example: fields r1 and r2 give one cell with two choices, titled r2.
        List<SingleChoice> choiceList = new ArrayList<>();

        for (CustomField customField : service.customFields) {
            if (customField.type.equals("RADIOBUTTON")) {
                SingleChoice choice = new SingleChoice(customField.id, customField.name);
                choiceList.add(choice);

                choiceListCell = createSingleChoiceListCell(customField.id,
                        context.getString(R.string.label_reservation_detail_uppercase),
                        choiceList);
            }
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        // No RADIOBUTTON field leaves choiceListCell null, and the row is then skipped.
        if (choiceListCell != null) {
            cellList.add(choiceListCell);
        }

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * LOL Request
     */
    private List<SimpleCell> buildLolRequestCells(Service service) {
        // Visit request with a clickable visit-date picker and a count list, without a notes row.
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        // The visit-date label is uppercased at run time with toUpperCase(), which follows the
        // device's default locale. The picker is built clickable.
        TimeCell timeCell = createFlaggedTimeCell(
                context.getString(R.string.label_visit_date).toUpperCase(),
                DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5,
                true);

        // The count list has an empty title. It starts each INTEGER field at 1 with a ceiling of
        // 10, and both can be overridden inside createGearListCell.
        GearListCell gearListCell = createGearListCell(
                "",
                service.customFields,
                1,
                10);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(gearListCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Fast Check-Out Request
     */
    private List<SimpleCell> buildFastCheckOutCells(Service service) {
        // Fast check-out collects first name, last name and email, each mandatory and starting
        // empty. These are not ROOM_NUMBER rows, so the redeem-code rules do not touch them.
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell firstNameCell = createInputCell(InputType.NAME,
                context.getString(R.string.label_first_name).toUpperCase(),
                "",
                "",
                true);

        InputCell lastNameCell = createInputCell(InputType.SURNAME,
                context.getString(R.string.label_last_name).toUpperCase(),
                "",
                "",
                true);

        InputCell emailCell = createInputCell(InputType.EMAIL,
                context.getString(R.string.label_email).toUpperCase(),
                "",
                "",
                true);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(firstNameCell);

        cellList.add(lastNameCell);

        cellList.add(emailCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Reservation Service
     */
    private List<SimpleCell> buildReservationRequestCells(Service service) {
        // Reservation form built from fixed rows instead of custom fields: a person count,
        // check-in and check-out pickers, email, birthdate and send.
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // A single counter whose first argument is the literal "1" and whose starting count is 1,
        // labelled with the plural person string.
        GearCell singleGearCell = createGearCell("1", 1, context.getString(R.string.label_person_plural));
        List<GearCell> gearCellList = new ArrayList<>();
        gearCellList.add(singleGearCell);

        // The person list is built directly, not through createGearListCell, so its ceiling of 10
        // is fixed and no field can override it.
        GearListModel gearListModel = new GearListModel(
                context.getString(R.string.label_select_person).toUpperCase(),
                gearCellList,
                10);

        GearListCell personCell = new GearListCell(gearListModel);

        TimeCell checkInCell = createFlaggedTimeCell(
                context.getString(R.string.label_check_in_required).toUpperCase(),
                DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5,
                true);

        // plusDays(1) runs before the zone shift, so the default check-out is one calendar day
        // after now in the device zone, then shown in the hotel zone.
        TimeCell checkOutCell = createFlaggedTimeCell(
                context.getString(R.string.label_check_out_required).toUpperCase(),
                DateTime.now().plusDays(1).withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5,
                true);

        InputCell emailCell = createInputCell(InputType.EMAIL,
                context.getString(R.string.label_email).toUpperCase(),
                "",
                "",
                true);

        // The birthdate range runs from 100 years before now to 18 years before now, both shifted
        // into the hotel zone. Later dates fall outside the range given to TimeModel.
        TimeCell birthdateCell = createFlaggedTimeRangeCell(
                context.getString(R.string.label_birthdate_required).toUpperCase(),
                DateTime.now().minusYears(100).withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                DateTime.now().minusYears(18).withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                5,
                true);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_request_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(personCell);

        cellList.add(checkInCell);

        cellList.add(checkOutCell);

        cellList.add(emailCell);

        cellList.add(birthdateCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Builds one counter row for each INTEGER field, using minCount as each row's starting count
     * and maxCount as the list's ceiling. Both parameters can be changed by the fields while
     * iterating.
     */
    private GearListCell createGearListCell(String title, List<CustomField> customFields, int minCount, int maxCount) {
        List<GearCell> gearCellList = new ArrayList<>();

        // Non-INTEGER fields are ignored. An empty or all-other-type field list gives a list cell
        // with no counters.
        for (CustomField customField : customFields) {
            if (customField.type.equals("INTEGER")) {
                // The parameter itself is reassigned, so the reset applies to field 173 and to
                // every INTEGER field after it. Example: minCount 1 with fields [A, 173, B] starts
                // A at 1, 173 at 0 and B at 0.
                if (customField.id.equals("173")) {
                    minCount = 0;
                }

                // Each non-empty maxCount overwrites the ceiling, so the last such field decides
                // the list's value. A non-numeric string makes Integer.parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(customField.maxCount)) {
                    maxCount = Integer.parseInt(customField.maxCount);
                }
                GearCell gearCell = createGearCell(customField.id, minCount, customField.name);
                gearCellList.add(gearCell);
            }
        }
        GearListModel gearListModel = new GearListModel(title, gearCellList, maxCount);
        return new GearListCell(gearListModel);
    }

    /**
     * The first argument fills GearModel's status slot. Callers pass a custom field id, or the
     * literal "1" for the person counter.
     */
    private GearCell createGearCell(String status, int count, String name) {
        GearModel gearModel = new GearModel(status, count, name);
        GearCell gearCell = new GearCell(gearModel);
        return gearCell;
    }

    /**
     * The title argument receives a custom field id in both builders that call this, and the
     * description receives the reservation-detail label.
     */
    private SingleChoiceListCell createSingleChoiceListCell(String title, String description, List<SingleChoice> choiceList) {
        SingleChoiceListModel singleChoiceListModel = new SingleChoiceListModel(title, description, choiceList);
        SingleChoiceListCell singleChoiceListCell = new SingleChoiceListCell(singleChoiceListModel);
        return singleChoiceListCell;
    }

    /**
     * Public entry point. Validates the type string, dispatches to one builder, and returns the
     * list with null rows removed.
     */
    public List<SimpleCell> getCellsForService(Service service) {

        if (isServiceModuleType(service.type)) {

            // valueOf is safe here because isServiceModuleType just confirmed the name exists. A
            // constant with no case below leaves cells unchanged.
            switch (ServiceModuleType.valueOf(service.type)) {
                case BASIC_REQUEST:
                    cells = buildBasicRequestCells(service);
                    break;
                case LOL_REQUEST:
                    cells = buildLolRequestCells(service);
                    break;
                case FAST_CHECK_OUT:
                    cells = buildFastCheckOutCells(service);
                    break;
                case RESERVATION_REQUEST:
                    cells = buildReservationRequestCells(service);
                    break;
                case ROOM_UPGRADE:
                    cells = buildRoomUpgradeCells(service);
                    break;
                case SPA_RESERVATION:
                    cells = buildSpaReservationCells(service);
                    break;
                case CAR_VALET:
                    cells = buildCarValetCells(service);
                    break;
                case SHOE_CARE:
                    cells = buildShoeCareCells(service);
                    break;
                case TRANSFER:
                    cells = buildTransferCells(service);
                    break;
                case LAUNDRY:
                    cells = buildLaundryCells(service);
                    break;
                case WAKE_UP_CALL:
                    cells = buildWakeUpCells(service);
                    break;
                case ROOM_SUPPLIES:
                    cells = buildRoomSuppliesCells(service);
                    break;
                case PROBLEM:
                    cells = buildProblemCells(service);
                    break;
                case TAXI:
                    cells = buildTaxiCells(service);
                    break;
                case TRAY_COLLECTION:
                    cells = buildTrayCollectionCells(service);
                    break;
                case PORTER:
                    cells = buildPorterCells(service);
                    break;
                case LATE_CHECK_OUT:
                    cells = buildLateCheckOutCells(service);
                    break;
                case EARLY_CHECK_IN:
                    cells = buildEarlyCheckInCells(service);
                    break;
                case HOUSEKEEPING:
                    cells = buildHousekeepingCells(service);
                    break;
                case CHOOSE_BEDDING:
                    cells = buildBeddingCells(service);
                    break;
                case RESTAURANT_RESERVATION:
                    cells = buildRestaurantReservationCells(service);
                    break;
                case CONCIERGE:
                    cells = buildConciergeCells(service);
                    break;
                case BUGGY_SERVICE:
                    cells = buildBuggyCells(service);
                    break;
                case ONE_TIME_REQUEST:
                    cells = buildOneTimeRequestCells(service);
                    break;
            }
        }
        // builders may leave optional cells as null
        cells.removeAll(Collections.singleton(null));
        // The returned list is the object now stored in cells. Changes made by the caller remain
        // visible through the field until a later matching call replaces it.
        return cells;
    }

    /**
     * Car valet uses the basic request layout with the send-my-car button label.
     */
    private List<SimpleCell> buildCarValetCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        // Uses the same window rule as the other request builders. Empty or equal opening and
        // closing hours give a plain picker starting now.
        TimeCell timeCell = null;
        if (TextUtils.isEmpty(service.openingHour) ||
                TextUtils.isEmpty(service.closingHour) ||
                service.openingHour.equals(service.closingHour)) {
            timeCell = createTimeCell(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5);
        } else {
            String[] openingHours = new String[]{service.openingHour, service.closingHour};
            timeCell = createTimeCellWithOpeningHours(context.getString(R.string.label_request_time_uppercase),
                    DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())),
                    5,
                    openingHours);
        }

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_my_car_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(roomNumberCell);

        cellList.add(timeCell);

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }

    /**
     * Concierge form: a dropdown of the OPTIONS field with no preselection, then a room number row
     * that depends on the redeem code.
     */
    private List<SimpleCell> buildConciergeCells(Service service) {
        List<SimpleCell> cellList = new ArrayList<>();

        PageHeaderCell pageHeaderCell = createPageHeaderCell(service.name, service.description, service.icon);

        // A null selected id leaves the dropdown at its default position. Without an OPTIONS field
        // this is null and gets removed in getCellsForService.
        DropdownCell dropdownCell = createDropdownCell(service.customFields, null);

        InputCell roomNumberCell = createInputCell(InputType.ROOM_NUMBER,
                context.getString(R.string.label_room_number_uppercase),
                HotelHelper.getFirstBookedRoomId(),
                "",
                true);

        InputCell notesCell = createInputCell(InputType.NOTE,
                context.getString(R.string.label_additional_notes_uppercase),
                "",
                "",
                false);

        ActionCell sendActionCell = createActionCell(context.getString(R.string.label_send_uppercase));

        cellList.add(pageHeaderCell);

        cellList.add(dropdownCell);

        // The room number row is left out only when the stored redeem code equals "434434". The
        // dropdown then sits directly above the notes.
        if (!LocalDataManager.getRedeemCode().equals("434434")) {
            cellList.add(roomNumberCell);
        }

        cellList.add(notesCell);

        cellList.add(sendActionCell);

        return cellList;
    }
}
