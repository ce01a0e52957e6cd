/*
 * Gives the rest of the app one shared entry point to the backend. getInstance lazily builds a
 * single instance whose DoneService is created once from LocalDataManager's base URL. Almost every
 * method forwards its arguments straight to one DoneService method and returns the resulting
 * Retrofit Call, which has not been sent yet, so callers must execute or enqueue it and handle the
 * response. Only a few methods do work of their own: sendInvitation and requestMobileKey build
 * request bodies from plain strings, and requestKareCode rewrites the phone number before sending.
 */
package done.webee.data;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.AddUpdateAccommodationBody;
import done.webee.data.model.Attribute;
import done.webee.data.model.AvailableRooms;
import done.webee.data.model.AvailableSlots;
import done.webee.data.model.BaseDues;
import done.webee.data.model.Booking;
import done.webee.data.model.BookingWhizz;
import done.webee.data.model.Comment;
import done.webee.data.model.DeleteEndpointRes;
import done.webee.data.model.Form;
import done.webee.data.model.Hotel;
import done.webee.data.model.ImageUpload;
import done.webee.data.model.ImageUploadResponse;
import done.webee.data.model.InvitationReq;
import done.webee.data.model.InvitationRes;
import done.webee.data.model.KareCodeRequest;
import done.webee.data.model.KareCodeResponse;
import done.webee.data.model.MobileKeyReq;
import done.webee.data.model.MobileKeyRes;
import done.webee.data.model.Notification;
import done.webee.data.model.Offer;
import done.webee.data.model.OracleBooking;
import done.webee.data.model.OracleCheckIn;
import done.webee.data.model.OracleCheckInBody;
import done.webee.data.model.OracleCheckOut;
import done.webee.data.model.OracleCheckOutBody;
import done.webee.data.model.OracleInvoice;
import done.webee.data.model.OraclePostCharge;
import done.webee.data.model.OraclePostChargeBody;
import done.webee.data.model.PolicyPermission;
import done.webee.data.model.PreSignedUrlResponse;
import done.webee.data.model.PreferencesAndLoyalty;
import done.webee.data.model.PremiumWifiRes;
import done.webee.data.model.Request;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.data.model.Survey;
import done.webee.data.model.TagMeta;
import done.webee.data.model.Therapies;
import done.webee.data.model.Therapist;
import done.webee.data.model.TokenRequest;
import done.webee.data.model.TokenResponse;
import done.webee.data.model.TranslationSource;
import done.webee.data.model.TranslationTarget;
import done.webee.data.model.User;
import done.webee.data.model.UserEvent;
import done.webee.data.network.DoneService;
import done.webee.data.network.DoneServiceFactory;
import done.webee.ui.elektra.ElektraAllergen;
import done.webee.ui.elektra.ElektraCheckInData;
import done.webee.ui.elektra.ElektraCheckInResponse;
import done.webee.ui.elektra.ElektraCheckOutRequestData;
import done.webee.ui.elektra.ElektraCheckOutResponseData;
import done.webee.ui.elektra.ElektraCountry;
import done.webee.ui.elektra.ElektraDebt;
import done.webee.ui.elektra.ElektraFindGuestResponse;
import done.webee.ui.elektra.ElektraGuest;
import done.webee.ui.elektra.ElektraGuestDetail;
import done.webee.ui.elektra.ElektraGuestInfo;
import done.webee.ui.elektra.ElektraLoyalty;
import done.webee.ui.elektra.ElektraLoyaltyBonusLog;
import done.webee.ui.elektra.ElektraLoyaltyCard;
import done.webee.ui.elektra.ElektraParams;
import done.webee.ui.elektra.ElektraRoom;
import done.webee.ui.event_calender.DailyActivity;
import done.webee.ui.lifeco_therapy_planning.TherapyCategory;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class RemoteDataManager {

    /**
     * Null until getInstance first runs; after that it holds the one instance every caller
     * receives.
     */
    private static RemoteDataManager remoteDataManager;

    /**
     * Final and set only in the constructor, so every request made through this instance goes to
     * the base URL that was read when it was built.
     */
    private final DoneService doneService;

    private RemoteDataManager() {

        doneService = DoneServiceFactory.createService(LocalDataManager.getBaseUrl());
    }

    /**
     * LocalDataManager.getBaseUrl is read only on the first call, when the instance is
     * constructed. Later calls return that instance without reading the URL again.
     */
    public static RemoteDataManager getInstance() {

        if (remoteDataManager == null) {

            remoteDataManager = new RemoteDataManager();
        }

        return remoteDataManager;
    }

    /**
     * Only the endpoint id is wrapped in the request body. It is not checked here, so null or empty
     * values go to the server unchanged.
     */
    public Call<InvitationRes> sendInvitation(String endpointId) {

        InvitationReq body = new InvitationReq(endpointId);
        return doneService.createEndpointInvitation(body);
    }

    /**
     * The MobileKeyReq constructor takes endpointId, hotelId, userId, bookingId. All four are
     * Strings, so a swap would still compile.
     */
    public Call<MobileKeyRes> requestMobileKey(String bookingId, String endpointId, String hotelId, String userId) {

        MobileKeyReq mobileKeyReq = new MobileKeyReq(endpointId, hotelId, userId, bookingId);
        return doneService.createMobileKey(mobileKeyReq);
    }

    /**
     * Strips every plus sign from tel in place, so the caller's request object is changed as well.
     * For example, "+4912345" becomes "4912345" before upgradeKareCode is called. A null tel
     * throws a NullPointerException before any Call is created.
     */
    public Call<KareCodeResponse> requestKareCode(KareCodeRequest kareCodeRequest) {

        if (kareCodeRequest.tel.contains("+")) {
            kareCodeRequest.tel = kareCodeRequest.tel.replace("+", "");
        }
        return doneService.upgradeKareCode(kareCodeRequest);
    }

    public Call<PremiumWifiRes> getPremiumWifi(String hotelId) {
        return doneService.getPremiumWifi(hotelId);
    }

    public Call<Hotel> getHotel(String hotelId) {

        return doneService.getHotel(hotelId);
    }

    public Call<List<Hotel>> getHotels() {

        return doneService.getHotels();
    }

    public Call<List<Notification>> getNotifications(String hotelId, String userId) {

        return doneService.getNotifications(hotelId, userId);
    }
    /**
     * All four values go through as plain strings in this order. The date strings are not parsed
     * or checked here, so they must already be in the form the server expects.
     */
    public Call<List<Offer>> getOffers(String hotelId, String language, String fromDate, String toDate) {

        return doneService.getOffers(hotelId, language, fromDate, toDate);
    }

    /**
     * The three Oracle booking lookups differ in what they send. This one sends hotelId with a
     * from and to date. The guest variant sends hotelId with only fromDate. The reservation
     * variant sends just the reservation id.
     */
    public Call<List<OracleBooking>> getOracleBookings(String hotelId, String fromDate, String toDate) {

        return doneService.fetchProfileWithCheckinRoomNo(hotelId, fromDate, toDate);
    }
    public Call<List<OracleBooking>> getOracleBookingsByGuest(String hotelId, String fromDate) {

        return doneService.fetchProfileWithEmail(hotelId, fromDate);
    }

    public Call<List<OracleBooking>> getOracleBookingsByReservation(String reservationId) {

        return doneService.updateWithOracleId(reservationId);
    }

    /**
     * Both arguments are Strings, passed guestId first and then the check-in/check-out uuid, so a
     * swap at the call site would still compile.
     */
    public Call<List<OracleInvoice>> getOracleInvoices(String guestId, String checkInCheckOutUuid) {

        return doneService.getOracleInvoices(guestId, checkInCheckOutUuid);
    }

    public Call<PolicyPermission> getPolicyPermission(String guestId) {

        return doneService.getPermission(guestId);
    }

    /**
     * The four strings reach getCommentUploadUrl in the order language, segments, sharingPolicy,
     * userId. Since all are Strings, a misordered call still compiles.
     */
    public Call<PreSignedUrlResponse> getPreSignedUrl(String language, String segments, String sharingPolicy, String userId) {

        return doneService.getCommentUploadUrl(language, segments, sharingPolicy, userId);
    }

    public Call<PreferencesAndLoyalty> getPreferencesAndLoyalty(String id) {

        return doneService.getPreferences(id);
    }

    /**
     * includeOrder is forwarded exactly as given, together with the id and language, with no
     * default applied here.
     */
    public Call<Request> getRequest(String id, boolean includeOrder, String language) {

        return doneService.getRequest(id, includeOrder, language);
    }

    public Call<List<Request>> getRequests(String userId, String language) {

        return doneService.getRequests(userId, language);
    }

    /**
     * Takes language first, then id, then orderSettings, unlike most lookups here, which put the
     * id first.
     */
    public Call<Restaurant> getRestaurant(String language, String id, String orderSettings) {

        return doneService.getRestaurant(language, id, orderSettings);
    }

    public Call<List<Service>> getServices(String id) {

        return doneService.getServices(id);
    }

    public Call<Survey> getSurvey(String type) {

        return doneService.getSurvey(type);
    }
    public Call<TagMeta> getTagMeta(String tagId, String language, String segmentOrder) {

        return doneService.getTagMeta(tagId, language, segmentOrder);
    }
    public Call<List<Therapies>> getTherapies(String category, String language) {

        return doneService.getTherapies(category, language);
    }
    public Call<List<Therapist>> getTherapists(String language) {

        return doneService.getTherapists(language);
    }

    public Call<List<TherapyCategory>> getTherapyCategories(String language) {

        return doneService.getTherapyCategories(language);
    }
    /**
     * The TokenRequest is sent as is. A TokenResponse exists only after the caller runs the
     * returned Call.
     */
    public Call<TokenResponse> requestToken(TokenRequest tokenRequest) {

        return doneService.getToken(tokenRequest);
    }

    /**
     * The eight strings reach DoneService in the order they arrive, with token last. Because every
     * one is a String, a misordered argument still compiles, and none is checked for null here.
     */
    public Call<List<UserEvent>> getUserEvents(String userId, String language, String scheduleFrom, String scheduleTo,
                                               String exclude, String types, String fetchOptions, String token) {

        return doneService.getUserEvents(userId, language, scheduleFrom, scheduleTo, exclude, types, fetchOptions, token);
    }

    /**
     * The update variant sends the id alongside the Booking body, while createBooking below sends
     * only the body.
     */
    public Call<Booking> updateBooking(String id, Booking booking) {

        return doneService.updateBooking(id, booking);
    }
    public Call<Booking> createBooking(Booking booking) {

        return doneService.createBooking(booking);
    }

    public Call<Notification> updateNotification(String id, Notification notification) {

        return doneService.updateNotification(id, notification);
    }
    public Call<Comment> createComment(String id, Comment comment) {

        return doneService.addComment(id, comment);
    }

    public Call<PolicyPermission> updatePolicyPermission(String id, PolicyPermission policyPermission) {

        return doneService.updatePermission(id, policyPermission);
    }
    /**
     * Returns Call<Void>, so a successful response carries no body to read. Callers can only check
     * whether the call succeeded.
     */
    public Call<Void> deleteEntry(String id) {

        return doneService.updateWithGuestId(id);
    }

    public Call<PreferencesAndLoyalty> updatePreferencesAndLoyalty(String id, PreferencesAndLoyalty preferencesAndLoyalty) {

        return doneService.updatePreferences(id, preferencesAndLoyalty);
    }
    /**
     * The response is typed as an org.json JSONObject, so converting it depends on the converter
     * that DoneServiceFactory gives the service.
     */
    public Call<JSONObject> getJsonObject(String id) {

        return doneService.cancelRequest(id);
    }
    public Call<Request> updateRequest(String id, Request request) {

        return doneService.updateRequest(id, request);
    }
    public Call<ElektraCheckInResponse> elektraCheckIn(ElektraCheckInData elektraCheckInData) {

        return doneService.elektraCheckIn(elektraCheckInData);
    }
    /**
     * The body comes before the id here, unlike updateBooking and updateUser, and is passed in
     * that same order to DoneService.
     */
    public Call<Survey> updateSurvey(Survey survey, String id) {

        return doneService.updateSurvey(survey, id);
    }
    public Call<ElektraCheckOutResponseData> elektraCheckOut(ElektraCheckOutRequestData requestData) {

        return doneService.elektraCheckOut(requestData);
    }
    public Call<User> updateUser(String id, User user) {

        return doneService.updateUser(id, user);
    }

    /**
     * The whole body object is sent in one request. The Void response means success shows only in
     * the response status.
     */
    public Call<Void> saveAccommodation(AddUpdateAccommodationBody addUpdateAccommodationBody) {

        return doneService.addUpdateAccommodation(addUpdateAccommodationBody);
    }
    public Call<DeleteEndpointRes> getDeleteEndpoint(String id) {

        return doneService.deleteEndpointInvitation(id);
    }
    public Call<Void> submitForm(Form form) {

        return doneService.sendEmail(form);
    }

    /**
     * The result is a plain list of strings from getAvailableDates, not the ElektraAllergen
     * objects that updateAllergens sends.
     */
    public Call<List<String>> getAllergens(String hotelId, String language) {

        return doneService.getAvailableDates(hotelId, language);
    }
    public Call<OracleCheckIn> oracleCheckIn(OracleCheckInBody oracleCheckInBody) {

        return doneService.oracleCheckIn(oracleCheckInBody);
    }
    public Call<List<AvailableRooms>> getAvailableRooms(String hotelId, String token, String language) {

        return doneService.getAvailableRooms(hotelId, token, language);
    }
    public Call<OracleCheckOut> oracleCheckOut(OracleCheckOutBody oracleCheckOutBody) {

        return doneService.oracleCheckOut(oracleCheckOutBody);
    }
    /**
     * Sends only the two dates and the rate code, with no hotel id or language, unlike most
     * lookups in this class.
     */
    public Call<List<AvailableSlots>> getAvailableSlots(String arrivalDate, String departureDate, String rateCode) {

        return doneService.getAvailableSlots(arrivalDate, departureDate, rateCode);
    }

    public Call<OraclePostCharge> oraclePostCharge(OraclePostChargeBody oraclePostChargeBody) {

        return doneService.postCharge(oraclePostChargeBody);
    }

    /**
     * Only the language is passed, so no user or hotel id is supplied by this method.
     */
    public Call<BookingWhizz> getBookingWhizz(String language) {

        return doneService.getLoyaltyInfoByEmail(language);
    }
    public Call<PolicyPermission> submitPolicyPermission(PolicyPermission policyPermission) {

        return doneService.createPermission(policyPermission);
    }
    public Call<List<User>> getUsers(String hotelId) {
        return doneService.getUsers(hotelId);
    }

    public Call<List<Booking>> getBookings(String hotelId, String language) {

        return doneService.getBookings(hotelId, language);
    }
    public Call<Request> submitRequest(Request request) {

        return doneService.createRequest(request);
    }
    public Call<List<Therapies>> getTherapiesByHotel(String language) {

        return doneService.getCategories(language);
    }
    public Call<Survey> submitSurvey(Survey survey) {

        return doneService.createSurvey(survey);
    }
    public Call<List<ElektraCountry>> getElektraCountries() {

        return doneService.getElektraCountries();
    }

    /**
     * saveUser sends the User to createUserV2, while registerUser below sends it to createUser.
     * The two reach different DoneService methods even though both take and return a User.
     */
    public Call<User> saveUser(User user) {

        return doneService.createUserV2(user);
    }

    public Call<List<DailyActivity>> getDailyActivities(String language) {

        return doneService.getActivityProgram(language);
    }

    public Call<User> registerUser(User user) {

        return doneService.createUser(user);
    }

    public Call<BaseDues> getBaseDues(String hotelId, String language, String name) {

        return doneService.getDues(hotelId, language, name);
    }
    /**
     * Returns Call<Void>, so the caller learns only whether the request succeeded, and no removed
     * item comes back.
     */
    public Call<Void> deleteItem(String itemId) {
        return doneService.terminateMembership(itemId);
    }

    /**
     * Returns the list from getDebtLog, whereas getElektraDebt near the end returns a single
     * ElektraDebt from getDebtTotal.
     */
    public Call<List<ElektraDebt>> getElektraDebts(String guestId) {

        return doneService.getDebtLog(guestId);
    }

    public Call<List<TranslationTarget>> translate(TranslationSource translationSource) {

        return doneService.translate(translationSource);
    }

    public Call<List<ElektraRoom>> getElektraRooms(String guestId) {

        return doneService.getFavoriteRooms(guestId);
    }

    /**
     * The key and Attribute go through unchanged. With a Void response, success can only be read
     * from the response status.
     */
    public Call<Void> updateAttribute(String key, Attribute attribute) {

        return doneService.updateIp(key, attribute);
    }
    public Call<ElektraFindGuestResponse> findElektraGuest(ElektraGuest elektraGuest) {

        return doneService.findGuestUser(elektraGuest);
    }

    /**
     * The whole list is sent in one call along with the language. An empty list is forwarded as is
     * and is not filtered here.
     */
    public Call<Void> updateAllergens(List<ElektraAllergen> allergens, String language) {

        return doneService.updateGuestAllergies(allergens, language);
    }
    public Call<List<ElektraLoyaltyBonusLog>> getLoyaltyBonusLogs(String guestId) {

        return doneService.getBonusLog(guestId);
    }

    /**
     * Like updateAllergens, this sends the full room list in one request with the language.
     * Nothing is merged with earlier data on this side.
     */
    public Call<Void> updateRooms(List<ElektraRoom> rooms, String language) {

        return doneService.updateGuestFavoriteRooms(rooms, language);
    }

    public Call<List<ElektraLoyaltyCard>> getLoyaltyCards(String guestId) {

        return doneService.getLoyaltyCards(guestId);
    }
    /**
     * The body comes before guestId, matching the order doneService.updateGuestDetails
     * takes.
     */
    public Call<Void> updateGuestInfo(ElektraGuestInfo elektraGuestInfo, String guestId) {

        return doneService.updateGuestDetails(elektraGuestInfo, guestId);
    }

    /**
     * Both ids are Strings, passed guestId first and groupId second, so their order must match at
     * the call site.
     */
    public Call<ElektraLoyalty> getElektraLoyalty(String guestId, String groupId) {

        return doneService.getTotalBonus(guestId, groupId);
    }

    public Call<ElektraParams> getElektraParams() {

        return doneService.getElektraParams();
    }

    /**
     * The ImageUpload object becomes the request body of a single call. ImageUploadResponse is
     * available only after the caller runs the Call.
     */
    public Call<ImageUploadResponse> uploadImage(ImageUpload imageUpload) {

        return doneService.uploadImage(imageUpload);
    }

    /**
     * Only the language is sent, so no argument here chooses which guest's details come back.
     */
    public Call<ElektraGuestDetail> getElektraGuestDetail(String language) {

        return doneService.getGuestDetails(language);
    }

    /**
     * Returns one ElektraDebt from getDebtTotal for the guest, unlike the list that
     * getElektraDebts returns.
     */
    public Call<ElektraDebt> getElektraDebt(String guestId) {

        return doneService.getDebtTotal(guestId);
    }

}
