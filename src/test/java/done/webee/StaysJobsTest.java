package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.cardform.view.CardForm;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import done.webee.ui.hotel_selection.HotelSelectionActivity;
import done.webee.ui.elektra.ElektraAllergensActivity;
import done.webee.ui.elektra.ElektraCheckInActivity;
import done.webee.ui.elektra.ElektraCheckOutActivity;
import done.webee.ui.elektra.ElektraPeopleCountDialog;
import done.webee.ui.elektra.ElektraDebtActivity;
import done.webee.ui.elektra.ElektraFavoriteRooms;
import done.webee.ui.elektra.ElektraLoyaltyActivity;
import done.webee.ui.elektra.ElektraProfileActivity;
import done.webee.ui.ezee_check_in.EzeeAddAccommodationActivity;
import done.webee.ui.ezee_check_in.EzeeCheckInActivity;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.home_add.AddHomeActivity;
import done.webee.ui.fast_checkin.booking_maker.BookingMakerActivity;
import done.webee.ui.fast_checkin.guest_list.GuestListActivity;
import done.webee.ui.fast_checkin.people_count.PeopleCountActivity;
import done.webee.ui.fast_checkin2.BookingMakerActivity2;
import done.webee.ui.fast_checkin2.GuestListActivity2;
import done.webee.ui.fast_checkin2.PeopleCountActivity2;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.onzone.home_list.HomeListActivity;
import done.webee.ui.onzone.onzone_policy_list.OnzonePolicyListActivity;
import done.webee.ui.onzone.user_list.UserListActivity;
import done.webee.ui.redeem_code.RedeemCodeActivity;
import done.webee.ui.splash.SplashActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.oracle.CheckInActivity;
import done.webee.ui.oracle.CheckOutActivity;
import done.webee.ui.oracle.InvalidBookingActivity;
import done.webee.ui.oracle.InvoiceActivity;
import done.webee.ui.oracle.OracleMissingInformationDialog;
import done.webee.ui.stay_add.AddStayActivity;
import done.webee.ui.stay_list.StayListActivity;

/** Stays (my stays, add / edit), fast check-in v1 and v2, Oracle, Elektra, eZee, Onzone; from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp") // a tall screen lays out whole lists, as a guest scrolls them
public class StaysJobsTest {

    private static final String EMAIL = "ada.guest@mail.example";
    private String guestId; // the pool's own id for the guest

    @Rule
    public final AppDriver app = new AppDriver();

    // --- jobs ---

    @Test
    public void myStaysListsTheGuestsStayAtTheHotel() {
        StayListActivity stays = openStays(home());
        List<String> shown = texts(stays);
        assertTrue(shown.toString(), shown.contains("Room number: 204") && shown.contains("Hotel guest"));
        assertTrue(app.backend.calls().stream().anyMatch(c -> c.startsWith("GET users/bookings?hotel_id=h-seaside&user_id=" + guestId)));
    }

    @Test
    public void invalidBookingsOpenFromTheStayList() {
        JsonObject refused = app.backend.find("bookings", "b-sea-1").deepCopy();
        refused.addProperty("id", "b-sea-0");
        refused.addProperty("status", "invalid_booking");
        refused.add("rooms", com.google.gson.JsonParser.parseString("[\"999\"]"));
        app.backend.table("bookings").add(refused);
        StayListActivity stays = openStays(home());
        tap(stays, str(R.string.label_invalid_bookings));
        Activity invalid = next(stays, InvalidBookingActivity.class);
        AppDriver.await(() -> texts(invalid).contains("Room number: 999"), 5000);
        assertTrue(texts(invalid).toString(), texts(invalid).contains("Room number: 999") && !texts(invalid).contains("Room number: 204"));
    }

    @Test
    public void aGuestAddsAStayThatAwaitsApprovalAndThenEditsIt() {
        app.backend.table("bookings").remove(0);
        app.backend.setConfig("oracle_settings", null); // without Oracle a stay is added by hand
        StayListActivity stays = openStays(home());
        tap(stays, str(R.string.text_add_reservation));
        AddStayActivity add = follow(stays, AddStayActivity.class);
        LocalDate in = LocalDate.now(ZoneOffset.UTC).plusDays(2);
        pickDate(add, R.id.edittext_add_new_reservation_check_in_date, in);
        pickDate(add, R.id.edittext_add_new_reservation_check_out_date, in.plusDays(3));
        ((TextView) add.findViewById(R.id.edittext_add_new_reservation_room_number)).setText("305");
        add.findViewById(R.id.button_add_new_reservation_action).performClick();
        tap(add, str(R.string.message_add_accommodation_success)); // the guest taps the banner
        assertTrue(add.isFinishing());
        JsonObject stay = app.backend.table("bookings").get(0).getAsJsonObject();
        assertEquals("awaiting_approval", stay.get("status").getAsString());
        assertEquals("PRE_ARRIVAL", stay.get("stage").getAsString());
        assertEquals(guestId, stay.get("user_id").getAsString());

        tap(stays, "Room number: 305");
        AddStayActivity edit = follow(stays, AddStayActivity.class);
        ((TextView) edit.findViewById(R.id.edittext_add_new_reservation_room_number)).setText("306");
        pickDate(edit, R.id.edittext_add_new_reservation_check_out_date, in.plusDays(5));
        edit.findViewById(R.id.button_add_new_reservation_action).performClick();
        tap(edit, str(R.string.message_update_accommondation_success));
        assertTrue(edit.isFinishing());
        assertEquals("306", stay.getAsJsonArray("rooms").get(0).getAsString());
        AppDriver.await(() -> texts(stays).contains("Room number: 306"), 5000); // the list shows the edit, no pull to refresh
        assertTrue(texts(stays).toString(), texts(stays).contains("Room number: 306") && !texts(stays).contains("Room number: 305"));
        assertEquals(String.valueOf(in.plusDays(5).getDayOfMonth()), ((TextView) stays.findViewById(R.id.textview_booking_end_day1)).getText().toString());
    }

    @Test
    public void aStayIsAddedWithoutARoomNumberWhenTheHotelDoesNotRequireOne() {
        app.backend.table("bookings").remove(0);
        app.backend.setConfig("oracle_settings", null);
        StayListActivity stays = openStays(home());
        tap(stays, str(R.string.text_add_reservation));
        AddStayActivity add = follow(stays, AddStayActivity.class);
        assertEquals(str(R.string.label_room_number), String.valueOf(((TextView) add.findViewById(R.id.edittext_add_new_reservation_room_number)).getHint()));
        LocalDate in = LocalDate.now(ZoneOffset.UTC).plusDays(2);
        pickDate(add, R.id.edittext_add_new_reservation_check_in_date, in);
        pickDate(add, R.id.edittext_add_new_reservation_check_out_date, in.plusDays(3));
        add.findViewById(R.id.button_add_new_reservation_action).performClick();
        tap(add, str(R.string.message_add_accommodation_success));
        assertTrue(add.isFinishing());
        JsonObject stay = app.backend.table("bookings").get(0).getAsJsonObject();
        assertEquals("awaiting_approval", stay.get("status").getAsString());
        assertTrue(stay.toString(), !stay.has("rooms") || stay.get("rooms").isJsonNull());
    }

    @Test
    public void oracleSearchLinksTheFoundStayWhoseInvoiceAndCheckOutThenWork() {
        app.backend.table("bookings").remove(0);
        JsonObject oracle = app.backend.table("oracle_bookings").get(0).getAsJsonObject();
        oracle.addProperty("checkout", LocalDate.now(ZoneOffset.UTC).toString()); // leaving today
        StayListActivity stays = openStays(home());
        searchOracle(stays, "204", LocalDate.now(ZoneOffset.UTC).minusDays(1));
        AppDriver.await(() -> texts(stays).contains("Room number: 204"), 5000);
        assertTrue(texts(stays).toString(), texts(stays).contains("Room number: 204") && texts(stays).contains("Hotel guest"));
        JsonObject stay = app.backend.table("bookings").get(0).getAsJsonObject();
        assertEquals(guestId, stay.get("user_id").getAsString());
        assertEquals("OR-5001", stay.get("oracleResvId").getAsString());

        AppDriver.idle(300);
        stays.findViewById(R.id.button_show_invoice).performClick();
        InvoiceActivity invoice = next(stays, InvoiceActivity.class);
        AppDriver.await(() -> texts(invoice).contains("Room night"), 5000);
        assertTrue(texts(invoice).toString(), texts(invoice).contains("Room night"));

        stays.findViewById(R.id.button_check).performClick();
        CheckOutActivity checkOut = next(stays, CheckOutActivity.class);
        AppDriver.idle(500);
        fillCard(checkOut, "Ada Guest", "4111111111111111", "1230");
        checkOut.findViewById(R.id.button_check_out_action).performClick();
        InfoActivity done = next(checkOut, InfoActivity.class);
        assertTrue(texts(done).toString(), texts(done).contains(str(R.string.message_oracle_check_out_success)));
        assertEquals("checked_out", stay.get("oracle_status").getAsString());
    }

    @Test
    public void oracleCheckInOnTheArrivalDayRefusesADeclinedCardAndTakesAGoodOne() {
        app.backend.table("bookings").remove(0);
        app.backend.table("oracle_bookings").get(0).getAsJsonObject().addProperty("checkin", LocalDate.now(ZoneOffset.UTC).toString());
        StayListActivity stays = openStays(home());
        searchOracle(stays, "204", LocalDate.now(ZoneOffset.UTC));
        AppDriver.await(() -> texts(stays).contains("Awaiting approval"), 5000);
        JsonObject stay = app.backend.table("bookings").get(0).getAsJsonObject();

        stays.findViewById(R.id.button_check_in).performClick();
        CheckInActivity checkIn = next(stays, CheckInActivity.class);
        fillCard(checkIn, "Ada Guest", "4111111111111112", "1230"); // fails the card check
        checkIn.findViewById(R.id.button_check_in_action).performClick();
        InfoActivity refused = next(checkIn, InfoActivity.class);
        assertTrue(texts(refused).toString(), texts(refused).contains("Card declined"));
        assertEquals("awaiting_approval", stay.get("status").getAsString());

        stays.findViewById(R.id.button_check_in).performClick();
        CheckInActivity again = next(stays, CheckInActivity.class);
        fillCard(again, "Ada Guest", "4111111111111111", "1230");
        again.findViewById(R.id.button_check_in_action).performClick();
        InfoActivity done = next(again, InfoActivity.class);
        assertTrue(texts(done).toString(), texts(done).contains(str(R.string.message_oracle_check_in_success)));
        assertEquals("hotel_guest", stay.get("status").getAsString());
    }

    @Test
    public void elektraDebtShowsTheStaysOpenBalance() {
        app.backend.setConfig("is_elektra_active", true);
        MainActivity main = account(home());
        tap(main, str(R.string.label_elektra_debt_section_title));
        Activity debt = next(main, ElektraDebtActivity.class);
        AppDriver.await(() -> texts(debt).contains("Minibar"), 5000);
        assertTrue(texts(debt).toString(), texts(debt).contains("Minibar") && texts(debt).stream().anyMatch(t -> t.contains("18")));
    }

    @Test
    public void elektraCheckInSendsTwoGuestsAndRefusesAnEmptyForm() {
        ElektraCheckInActivity checkIn = elektraCheckIn();
        View count = peopleCount(checkIn);
        AppDriver.await(() -> count.findViewById(R.id.button_gear_plus) != null, 3000);
        count.findViewById(R.id.button_gear_plus).performClick();
        count.findViewById(R.id.button_people_count_action).performClick();
        AppDriver.await(() -> checkIn.getSupportFragmentManager().findFragmentByTag("GUEST 2") != null
                && checkIn.getSupportFragmentManager().findFragmentByTag("GUEST 2").getView() != null, 5000);
        checkIn.findViewById(R.id.button_check_in_action).performClick(); // nothing filled in yet
        AppDriver.idle(300);
        assertEquals(0, app.backend.table("elektra_checkins").size());
        View second = checkIn.getSupportFragmentManager().findFragmentByTag("GUEST 2").getView();
        assertNotNull(((TextView) second.findViewById(R.id.edittext_check_in_form_first_name)).getError());

        String[][] guests = {{"Ada", "Guest", "F", "1990-05-01", "P123"}, {"Bob", "Guest", "M", "1988-02-03", "P456"}};
        for (int g = 0; g < 2; g++) {
            View form = checkIn.getSupportFragmentManager().findFragmentByTag("GUEST " + (g + 1)).getView();
            int[] ids = {R.id.edittext_check_in_form_first_name, R.id.edittext_check_in_form_last_name, R.id.edittext_check_in_form_gender,
                    R.id.edittext_check_in_form_birth_date, R.id.edittext_check_in_form_document_number};
            for (int i = 0; i < ids.length; i++) ((TextView) form.findViewById(ids[i])).setText(guests[g][i]);
            ((TextView) form.findViewById(R.id.edittext_check_in_form_nationality)).setText("United Kingdom");
            ((TextView) form.findViewById(R.id.edittext_check_in_form_document_type)).setText("Passport");
            ((TextView) form.findViewById(R.id.edittext_check_in_form_document_expire_date)).setText("2031-01-01");
        }
        checkIn.findViewById(R.id.button_check_in_action).performClick();
        InfoActivity done = next(checkIn, InfoActivity.class);
        assertTrue(texts(done).toString(), texts(done).contains("check-in received"));
        JsonObject sent = app.backend.table("elektra_checkins").get(0).getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("guest_list").size());
        assertEquals("York", sent.get("town").getAsString());
    }

    @Test
    public void elektraCheckOutIsRefusedWithAnOpenBalanceAndDoneOnceItIsPaid() {
        app.backend.setConfig("is_elektra_active", true);
        app.backend.find("bookings", "b-sea-1").addProperty("checkout", String.valueOf(LocalDate.now(ZoneOffset.UTC).atTime(11, 0).toEpochSecond(ZoneOffset.UTC)));
        MainActivity main = account(home());
        tap(main, str(R.string.label_check_out_uppercase));
        Activity checkOut = next(main, ElektraCheckOutActivity.class);
        checkOut.findViewById(R.id.button_check_out_action).performClick();
        InfoActivity refused = next(checkOut, InfoActivity.class);
        assertTrue(texts(refused).toString(), texts(refused).contains("open balance 18.0"));
        assertTrue(app.backend.table("elektra_checkouts").size() == 0);

        app.backend.table("elektra_debts").remove(0); // settled at the desk
        tap(main, str(R.string.label_check_out_uppercase));
        Activity again = next(main, ElektraCheckOutActivity.class);
        again.findViewById(R.id.button_check_out_action).performClick();
        InfoActivity done = next(again, InfoActivity.class);
        assertTrue(texts(done).toString(), texts(done).contains("check-out done"));
        assertEquals(1, app.backend.table("elektra_checkouts").size());
    }

    @Test
    public void elektraCheckOutAnsweredWithoutContentShowsTheGenericWarning() {
        app.backend.setConfig("is_elektra_active", true);
        app.backend.find("bookings", "b-sea-1").addProperty("checkout", String.valueOf(LocalDate.now(ZoneOffset.UTC).atTime(11, 0).toEpochSecond(ZoneOffset.UTC)));
        app.backend.fail("integrations/elektraweb/checkout", 204);
        MainActivity main = account(home());
        tap(main, str(R.string.label_check_out_uppercase));
        Activity checkOut = next(main, ElektraCheckOutActivity.class);
        checkOut.findViewById(R.id.button_check_out_action).performClick();
        InfoActivity refused = next(checkOut, InfoActivity.class);
        assertTrue(texts(refused).toString(), texts(refused).contains(str(R.string.message_generic_error)));
    }

    @Test
    public void elektraCheckInWithoutGuestDetailsShowsNoFormAndSendsNothing() {
        app.backend.fail("integrations/elektraweb/guestDetails", 204);
        ElektraCheckInActivity checkIn = elektraCheckIn();
        peopleCount(checkIn).findViewById(R.id.button_people_count_action).performClick();
        AppDriver.idle(1000);
        assertNull(checkIn.getSupportFragmentManager().findFragmentByTag("GUEST 1"));
        checkIn.findViewById(R.id.button_check_in_action).performClick();
        AppDriver.idle(300);
        assertEquals(0, app.backend.table("elektra_checkins").size());
    }

    @Test
    public void elektraLoyaltyShowsTheCardsWithTheirDates() {
        app.backend.setConfig("is_elektra_active", true);
        MainActivity main = account(home());
        tap(main, str(R.string.label_elektra_loyalty_cards_section_title));
        Activity loyalty = next(main, ElektraLoyaltyActivity.class);
        AppDriver.await(() -> texts(loyalty).contains("Silver"), 5000);
        List<String> shown = texts(loyalty);
        assertTrue(shown.toString(), shown.contains("Silver") && shown.contains("01/11/2025 - 01/11/2027"));
    }

    @Test
    public void elektraProfileShowsTheGuestAndSavesAllergensAndFavouriteRooms() {
        app.backend.setConfig("is_elektra_active", true);
        MainActivity main = account(home());
        tap(main, str(R.string.label_my_profile_uppercase));
        ElektraProfileActivity profile = next(main, ElektraProfileActivity.class);
        AppDriver.await(() -> texts(profile).contains("York"), 5000);
        assertTrue(texts(profile).toString(), texts(profile).contains("York") && texts(profile).contains("1 Mill Lane"));

        profile.findViewById(R.id.textview_elektra_profile_allergens).performClick();
        ElektraAllergensActivity allergens = next(profile, ElektraAllergensActivity.class);
        AppDriver.await(() -> texts(allergens).contains("Gluten"), 5000);
        tap(allergens, "Gluten");
        allergens.findViewById(R.id.button_update_allergens).performClick();
        AppDriver.await(() -> app.backend.find("elektra_guests", "501").getAsJsonArray("allergens").get(1).getAsJsonObject().get("active").getAsBoolean(), 5000);
        assertTrue(app.backend.find("elektra_guests", "501").getAsJsonArray("allergens").get(1).getAsJsonObject().get("active").getAsBoolean());

        profile.findViewById(R.id.textview_elektra_profile_favorite_rooms).performClick();
        ElektraFavoriteRooms rooms = next(profile, ElektraFavoriteRooms.class);
        AppDriver.await(() -> texts(rooms).contains("Sea View Double"), 5000);
        tap(rooms, "Sea View Double");
        rooms.findViewById(R.id.button_update_favorite_rooms).performClick();
        AppDriver.await(() -> !app.backend.find("elektra_guests", "501").getAsJsonArray("favorite_rooms").get(0).getAsJsonObject().get("is_favorite").getAsBoolean(), 5000);
        assertTrue(!app.backend.find("elektra_guests", "501").getAsJsonArray("favorite_rooms").get(0).getAsJsonObject().get("is_favorite").getAsBoolean());
    }

    @Test
    public void ezeeCheckInAddsAStayByReservationNumberAndRefusesAnEmptyOne() {
        app.backend.table("bookings").remove(0);
        MainActivity main = home();
        tap(main, "eZee check-in");
        EzeeCheckInActivity ezee = next(main, EzeeCheckInActivity.class);
        ezee.findViewById(R.id.button_ezee_add_stay).performClick();
        Intent addIntent = shadowOf(ezee).peekNextStartedActivity();
        EzeeAddAccommodationActivity add = next(ezee, EzeeAddAccommodationActivity.class);
        add.findViewById(R.id.button_add_new_reservation_action).performClick();
        AppDriver.idle(300);
        assertNotNull("an empty number is refused", ((TextView) add.findViewById(R.id.edittext_ezee_booking_reservation_no)).getError());
        assertEquals(0, app.backend.table("bookings").size());

        ((TextView) add.findViewById(R.id.edittext_ezee_booking_reservation_no)).setText("EZ-7788");
        add.findViewById(R.id.button_add_new_reservation_action).performClick();
        tap(add, str(R.string.message_add_accommodation_success));
        JsonObject stay = app.backend.table("bookings").get(0).getAsJsonObject();
        assertEquals("awaiting_approval", stay.get("status").getAsString());
        shadowOf(ezee).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent()); // back on the list
        AppDriver.await(() -> texts(ezee).stream().anyMatch(t -> t.endsWith(": EZ-7788")), 5000);
        assertTrue(texts(ezee).toString(), texts(ezee).stream().anyMatch(t -> t.endsWith(": EZ-7788")));
    }

    @Test
    public void onzoneGuestAgreesToThePoliciesThenListsAddsAndPicksHomesAndSeesTheUsers() {
        app.backend.setConfig("code", null);
        app.backend.find("bookings", "b-sea-1").addProperty("hotel_id", "h-onzone");
        app.backend.find("bookings", "b-sea-1").addProperty("address_name", "Home A");
        Activity splash = AppDriver.launch();
        RedeemCodeActivity redeem = next(splash, RedeemCodeActivity.class);
        ((TextView) redeem.findViewById(R.id.edittext_redeem_code)).setText("156156");
        redeem.findViewById(R.id.button_redeem_code).performClick();
        OnzonePolicyListActivity policies = next(next(redeem, SplashActivity.class), OnzonePolicyListActivity.class);
        assertTrue(texts(policies).toString(), texts(policies).contains("Terms of use"));
        policies.findViewById(R.id.button_onzone_policy_list_action).performClick();
        HotelSelectionActivity selection = next(next(policies, SplashActivity.class), HotelSelectionActivity.class);
        MainActivity main = explore(selection);
        assertTrue("the consent is sent", AppDriver.await(() -> app.backend.table("permissions").size() == 2, 5000));
        assertEquals("h-onzone", app.backend.table("permissions").get(1).getAsJsonObject().get("hotel_id").getAsString()); // given before the hotel was chosen

        tap(account(main), str(R.string.label_my_places_uppercase));
        HomeListActivity homes = next(main, HomeListActivity.class);
        tap(homes, str(R.string.label_add_home_uppercase));
        AddHomeActivity add = next(homes, AddHomeActivity.class);
        ((TextView) add.findViewById(R.id.edittext_add_home_name)).setText("Home B");
        ((TextView) add.findViewById(R.id.edittext_add_home_address)).setText("2 Garden Street");
        ((TextView) add.findViewById(R.id.edittext_add_home_city)).setText("Istanbul");
        add.findViewById(R.id.button_add_home).performClick();
        tap(add, str(R.string.message_add_accommodation_success));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(homes); // back on the list
        AppDriver.await(() -> texts(homes).contains("Home B"), 5000);
        assertTrue(texts(homes).toString(), texts(homes).contains("Home A") && texts(homes).contains("Home B"));
        tap(homes, "Home B");
        assertEquals("Home B", LocalDataManager.getSelectedStay().homeNumber);

        for (String[] guest : new String[][]{{"Bob", "h-onzone"}, {"Cem", "h-seaside"}}) { // a neighbour at the home, a guest elsewhere
            app.backend.table("users").add(com.google.gson.JsonParser.parseString("{\"cognito_user_id\": \"c-" + guest[0] + "\", \"first_name\": \"" + guest[0] + "\", \"last_name\": \"Guest\"}"));
            app.backend.table("bookings").add(com.google.gson.JsonParser.parseString("{\"user_id\": \"c-" + guest[0] + "\", \"hotel_id\": \"" + guest[1] + "\"}"));
        }
        tap(main, str(R.string.label_users_uppercase));
        Activity users = next(main, UserListActivity.class);
        AppDriver.await(() -> texts(users).contains("Bob Guest"), 5000);
        assertTrue(texts(users).toString(), texts(users).contains("Ada Guest") && texts(users).contains("Bob Guest") && !texts(users).contains("Cem Guest"));
    }

    @Test
    public void fastCheckInV1ForTwoGuestsSendsBothFormsAndRefusesAnEmptyOne() {
        MainActivity main = home();
        tap(main, "Fast check-in");
        Activity count = next(main, PeopleCountActivity.class);
        count.findViewById(R.id.button_gear_plus).performClick();
        count.findViewById(R.id.button_people_count_action).performClick();
        Activity maker = next(count, BookingMakerActivity.class);
        maker.findViewById(R.id.button_fast_checkin_booking_maker_action).performClick(); // the empty form is refused
        AppDriver.idle(300);
        assertNotNull(((TextView) maker.findViewById(R.id.edittext_fast_checkin_identity_number)).getError());
        fillBookingMaker(maker);
        maker.findViewById(R.id.button_fast_checkin_booking_maker_action).performClick();
        Activity guests = next(maker, GuestListActivity.class);
        String[] second = {"Bob", "Guest", "12345678901", "P456", "British"};
        List<View> fields = new java.util.ArrayList<>();
        collectEdits(guests.getWindow().getDecorView(), fields);
        for (int i = 0; i < second.length; i++) ((TextView) fields.get(i)).setText(second[i]);
        guests.findViewById(R.id.button_guest_list_action).performClick();
        InfoActivity done = next(guests, InfoActivity.class);
        assertTrue(texts(done).toString(), texts(done).contains("Your check-in details reached the front desk."));
        JsonObject request = app.backend.table("requests").get(1).getAsJsonObject();
        assertEquals("s-sea-checkin", request.getAsJsonObject("service").get("id").getAsString());
        assertTrue(request.toString(), request.toString().contains("Bob") && request.toString().contains("10000000146")); // both guests' forms
    }

    @Test
    public void fastCheckInV1CanBeStartedAgainAfterAOneGuestCheckIn() {
        MainActivity main = home();
        tap(main, "Fast check-in");
        Activity count = next(main, PeopleCountActivity.class);
        count.findViewById(R.id.button_people_count_action).performClick();
        Activity maker = next(count, BookingMakerActivity.class);
        fillBookingMaker(maker);
        maker.findViewById(R.id.button_fast_checkin_booking_maker_action).performClick();
        next(maker, InfoActivity.class);
        tap(main, "Fast check-in");
        Activity again = next(main, PeopleCountActivity.class);
        AppDriver.idle(300);
        assertTrue("the people count stays open", !again.isFinishing());
    }

    /** With Elektra on and the stay awaiting approval, the guest taps CHECK IN on the account tab. */
    private ElektraCheckInActivity elektraCheckIn() {
        app.backend.setConfig("is_elektra_active", true);
        app.backend.find("bookings", "b-sea-1").addProperty("status", "awaiting_approval");
        MainActivity main = account(home());
        tap(main, str(R.string.label_check_in_uppercase));
        return next(main, ElektraCheckInActivity.class);
    }

    /** The guest-count dialog the check-in screen opens, once it shows. */
    private static View peopleCount(ElektraCheckInActivity checkIn) {
        AppDriver.await(() -> checkIn.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ElektraPeopleCountDialog && f.getView() != null), 3000);
        return checkIn.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ElektraPeopleCountDialog).findFirst().get().getView();
    }

    /** The booking form's own guest: required fields, email, identity number, stay dates and arrival time. */
    private static void fillBookingMaker(Activity maker) {
        fillRequired(maker.getWindow().getDecorView());
        ((TextView) maker.findViewById(R.id.edittext_fast_checkin_email)).setText(EMAIL);
        ((TextView) maker.findViewById(R.id.edittext_fast_checkin_identity_number)).setText("10000000146");
        pickDate(maker, R.id.edittext_fast_checkin_checkin_date, LocalDate.now(ZoneOffset.UTC).plusDays(1));
        pickDate(maker, R.id.edittext_fast_checkin_checkout_date, LocalDate.now(ZoneOffset.UTC).plusDays(4));
        ((TextView) maker.findViewById(R.id.edittext_fast_checkin_time_of_arrival)).setText("15:00");
    }

    /** Types into every shown, empty field whose hint marks it required. */
    private static void fillRequired(View v) {
        if (!v.isShown()) return;
        if (v instanceof android.widget.EditText && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                && ((TextView) v).getHint().toString().endsWith("*")) ((TextView) v).setText("Ada");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fillRequired(((ViewGroup) v).getChildAt(i));
    }

    private static void collectEdits(View v, List<View> out) {
        if (v instanceof android.widget.EditText && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectEdits(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void fastCheckInV2ForTwoGuestsUploadsTheIdPhotoAndSendsTheGuestsAsJson() {
        app.backend.find("services", "s-sea-checkin").add("mobile_screen_configuration", com.google.gson.JsonParser.parseString(
                "{\"reservation_maker\": [{\"title\": \"Your stay\", \"items\": [{\"tag\": \"arrival\", \"type\": \"text\", \"placeholder\": \"Arrival time\", \"is_required\": true}]}],"
                + " \"guest\": [{\"title\": \"Guest\", \"items\": [{\"tag\": \"name\", \"type\": \"text\", \"placeholder\": \"Full name\", \"is_required\": true},"
                + " {\"tag\": \"id_photo\", \"type\": \"file\", \"placeholder\": \"ID photo\", \"is_required\": true}]}]}"));
        Robolectric.setupContentProvider(DocumentsStandIn.class, DocumentsStandIn.AUTHORITY);
        MainActivity main = home();
        tap(main, "Fast check-in");
        Activity count = next(main, PeopleCountActivity2.class);
        count.findViewById(R.id.button_gear_plus).performClick();
        count.findViewById(R.id.button_people_count_action).performClick();
        Activity maker = next(count, BookingMakerActivity2.class);
        AppDriver.idle(300);
        field(maker, "Arrival time*").setText("15:00");
        maker.findViewById(R.id.button_booking_maker_action).performClick();
        Activity guests = next(maker, GuestListActivity2.class);
        AppDriver.idle(300);
        guests.findViewById(R.id.button_guest_list_action).performClick(); // the empty form is refused
        AppDriver.idle(300);
        assertNotNull(field(guests, "Full name*").getError());
        field(guests, "Full name*").setText("Bob Guest");
        field(guests, "ID photo*").performClick(); // the system's document picker answers with the scan
        Intent picker = shadowOf(guests).getNextStartedActivityForResult().intent;
        android.net.Uri scan = android.net.Uri.parse("content://" + DocumentsStandIn.AUTHORITY + "/id.pdf");
        shadowOf(guests.getContentResolver()).registerInputStream(scan, new java.io.ByteArrayInputStream("%PDF scan".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        shadowOf(guests).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(scan));
        guests.findViewById(R.id.button_guest_list_action).performClick();
        InfoActivity done = next(guests, InfoActivity.class);
        assertTrue(texts(done).toString(), texts(done).contains("Your check-in details reached the front desk."));

        JsonObject request = app.backend.table("requests").get(1).getAsJsonObject();
        assertEquals("s-sea-checkin", request.getAsJsonObject("service").get("id").getAsString());
        String guestsJson = null;
        for (com.google.gson.JsonElement f : request.getAsJsonArray("custom_fields_values")) if ("312".equals(f.getAsJsonObject().get("id").getAsString())) guestsJson = f.getAsJsonObject().get("value").getAsString();
        JsonObject guest = com.google.gson.JsonParser.parseString(guestsJson).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Bob Guest", guest.get("name").getAsString());
        String photo = guest.get("id_photo").getAsString();
        assertEquals("%PDF scan", new String(app.backend.file(photo.substring(photo.indexOf("/public/") + 8)), java.nio.charset.StandardCharsets.UTF_8));
    }

    // --- plumbing ---

    /** The form field with this hint. */
    private static TextView field(Activity a, String hint) {
        AppDriver.await(() -> findHint(a.getWindow().getDecorView(), hint) != null, 3000);
        return (TextView) findHint(a.getWindow().getDecorView(), hint);
    }

    private static View findHint(View v, String hint) {
        if (v instanceof TextView && ((TextView) v).getHint() != null && hint.contentEquals(((TextView) v).getHint())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findHint(((ViewGroup) v).getChildAt(i), hint);
            if (f != null) return f;
        }
        return null;
    }

    /** Stands in for the device's documents app that a picker answers from: a PDF's name and type (its bytes are registered with the resolver). */
    public static class DocumentsStandIn extends android.content.ContentProvider {
        static final String AUTHORITY = "done.webee.test.documents";

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return "application/pdf"; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The account tab of the dashboard. */
    private static MainActivity account(MainActivity main) {
        tap(main.findViewById(R.id.bottom_navigation_main), str(R.string.label_tab_item_account));
        AppDriver.idle(300);
        return main;
    }

    /** The screen of cls that the app starts next from the activity (other intents it sent before, e.g. implicit ones, are passed over). */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        for (Intent i; (i = AppDriver.nextStarted(from, 5000)) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return cls.cast(AppDriver.start(i));
        throw new AssertionError("no " + cls.getSimpleName() + " from " + from.getClass().getSimpleName());
    }

    /** The stay list asks for the Oracle details when the guest has no stay: room and check-in day, then continue. */
    private static void searchOracle(FragmentActivity stays, String room, LocalDate checkIn) {
        AppDriver.await(() -> oracleDialog(stays) != null, 5000);
        View dialog = oracleDialog(stays).getView();
        ((TextView) dialog.findViewById(R.id.edittext_oracle_missing_information_room_number)).setText(room);
        pickDate(stays, dialog.findViewById(R.id.edittext_oracle_missing_information_check_in_date), checkIn);
        dialog.findViewById(R.id.button_oracle_missing_information_action).performClick();
        AppDriver.idle(500);
    }

    private static DialogFragment oracleDialog(FragmentActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof OracleMissingInformationDialog && f.isAdded()) return (DialogFragment) f;
        return null;
    }

    /** Types the card into the screen's card form. */
    private static void fillCard(Activity a, String holder, String number, String expiry) {
        AppDriver.await(() -> a.findViewById(R.id.card_form) != null, 3000);
        CardForm form = a.findViewById(R.id.card_form);
        form.getCardholderNameEditText().setText(holder);
        form.getCardEditText().setText(number);
        form.getExpirationDateEditText().setText(expiry);
    }

    private static String str(int id) {
        return AppDriver.context().getString(id);
    }

    /** The guest has an account on the device and signs in at the hotel choice; the seed's stay is the guest's. Returns the dashboard. */
    private MainActivity home() {
        return explore(follow(AppDriver.launch(), HotelSelectionActivity.class));
    }

    /** The guest's account exists on the device and has the seed's stays; the guest signs in at the hotel choice and explores. */
    private MainActivity explore(HotelSelectionActivity selection) {
        guestId = AppDriver.signIn(EMAIL, EMAIL, "Secret123!");
        for (com.google.gson.JsonElement b : app.backend.table("bookings")) b.getAsJsonObject().addProperty("user_id", guestId);
        for (String t : new String[]{"users", "preferences", "permissions"}) app.backend.table(t).get(0).getAsJsonObject().addProperty("cognito_user_id", guestId);
        selection.findViewById(R.id.button_hotel_selection_explore_hotel).performClick();
        MainActivity main = follow(selection, MainActivity.class);
        AppDriver.idle(300);
        return main;
    }

    private StayListActivity openStays(MainActivity main) {
        tap(account(main), str(R.string.label_my_accommodations_uppercase));
        StayListActivity stays = follow(main, StayListActivity.class);
        AppDriver.await(() -> texts(stays).size() > 1, 5000);
        return stays;
    }

    /** Taps the clickable view that holds the shown text (a button, a list cell, a tab, a row). */
    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        AppDriver.await(() -> find(root, text) != null, 5000);
        View v = find(root, text);
        assertNotNull("no '" + text + "' in " + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppDriver.idle(200);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps a date field and picks the day in the picker it opens, then OK. */
    private static void pickDate(Activity a, int field, LocalDate day) {
        pickDate(a, a.findViewById(field), day);
    }

    private static void pickDate(Activity a, View field, LocalDate day) {
        field.performClick();
        AppDriver.idle(200);
        DatePickerDialog picker = null;
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) if (f instanceof DatePickerDialog && f.isAdded()) picker = (DatePickerDialog) f;
        assertNotNull("no date picker", picker);
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        AppDriver.idle(200);
    }
}
