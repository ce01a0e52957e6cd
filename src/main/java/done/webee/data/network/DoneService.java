/*
 * Declares the Retrofit endpoint contract for the hotel backend: each method pairs an HTTP verb
 * and a relative path with a typed Call, where @Path values are put into the URL, @Query values
 * are appended as query parameters and @Body objects are written as JSON by the Gson converter.
 * The interface holds no state and sends nothing itself. DoneServiceFactory turns it into a
 * working proxy, and callers run each returned Call with execute or enqueue. The endpoints cover
 * users, bookings, requests, hotel content, and integrations for therapy planning, guest profiles,
 * keyless entry, and room check-in and check-out.
 */
package done.webee.data.network;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import org.json.JSONObject;

/**
 * Retrofit2 API service for the hotel backend.
 */
public interface DoneService {

    /**
     * Nothing is sent until the returned Call is executed or enqueued, and a Call can run only
     * once, so a retry needs clone; this holds for every method in the interface.
     */
    @POST("keyless/create-mobile-key")
    Call<MobileKeyRes> createMobileKey(@Body MobileKeyReq mobileKeyReq);

    @POST("users")
    Call<User> createUser(@Body User user);

    /**
     * The factory's interceptor checks each URL for "users/v2" and, on a match, sends
     * UserFlow.token as the authorization header in place of the session access token, so this
     * path and that check must change together.
     */
    @POST("users/v2")
    Call<User> createUserV2(@Body User user);

    @PUT("users/{id}")
    Call<User> updateUser(@Path("id") String id, @Body User user);

    @PUT("users/preferences/{id}")
    Call<PreferencesAndLoyalty> updatePreferences(@Path("id") String id, @Body PreferencesAndLoyalty preferencesAndLoyalty);

    @GET("users/preferences/{id}")
    Call<PreferencesAndLoyalty> getPreferences(@Path("id") String id);

    /**
     * A Void result makes Retrofit discard the response body and yield null on success, so callers
     * judge the outcome only by the status code; the same holds for every Call<Void> here.
     */
    @PATCH("users/update-ip/{id}")
    Call<Void> updateIp(@Path("id") String id, @Body Attribute attribute);

    @GET("users/permission/{id}")
    Call<PolicyPermission> getPermission(@Path("id") String id);

    @POST("users/permission")
    Call<PolicyPermission> createPermission(@Body PolicyPermission policyPermission);

    @PUT("users/permission/{id}")
    Call<PolicyPermission> updatePermission(@Path("id") String id, @Body PolicyPermission policyPermission);

    @GET("hotels/{id}")
    Call<Hotel> getHotel(@Path("id") String id);

    @GET("hotels")
    Call<List<Hotel>> getHotels();

    @GET("users")
    Call<List<User>> getUsers(@Query("hotel_id") String hotelId);

    @GET("users/bookings")
    Call<List<Booking>> getBookings(@Query("hotel_id") String hotelId, @Query("user_id") String userId);

    @POST("users/bookings")
    Call<Booking> createBooking(@Body Booking booking);

    @PUT("users/bookings/{id}")
    Call<Booking> updateBooking(@Path("id") String id, @Body Booking booking);

    @GET("requests")
    Call<List<Request>> getRequests(@Query("hotel_id") String hotelId, @Query("requester_id") String requester_id);

    /**
     * The leading slash makes this path resolve against the host root, so any path segment in the
     * base URL given to createService is dropped for this call, unlike the relative paths around
     * it.
     */
    @GET("/users/dues")
    Call<BaseDues> getDues(@Query("hotel_id") String hotelId, @Query("booking_id") String bookingId, @Query("user_id") String userId);

    /**
     * The boolean is sent as text, so true produces "is_translation_needed=true".
     */
    @GET("requests/{id}")
    Call<Request> getRequest(@Path("id") String id, @Query("is_translation_needed") boolean isTranslationNeeded, @Query("target_language") String language);

    @POST("requests")
    Call<Request> createRequest(@Body Request request);

    @POST("requests/cancelRequest/{id}")
    Call<JSONObject> cancelRequest(@Path("id") String id);

    @PUT("requests/{id}")
    Call<Request> updateRequest(@Path("id") String id, @Body Request request);

    @POST("requests/comments/{id}")
    Call<Comment> addComment(@Path("id") String id, @Body Comment comment);

    @GET("users/offers")
    Call<List<Offer>> getOffers(@Query("hotel_id") String hotelId, @Query("user_id") String userId, @Query("status") String status, @Query("stage") String stage);

    @POST("image/upload")
    Call<ImageUploadResponse> uploadImage(@Body ImageUpload imageUpload);

    /**
     * These query keys are camelCase (hotelId, requestId), while most other calls use snake_case
     * such as hotel_id. Each key is sent exactly as written.
     */
    @GET("requests/comments/upload")
    Call<PreSignedUrlResponse> getCommentUploadUrl(
                                  @Query("hotelId") String hotelId,
                                  @Query("requestId") String requestId,
                                  @Query("extension") String extension,
                                  @Query("contentType") String contentType
    );

    @GET("hotels/activityProgram")
    Call<List<DailyActivity>> getActivityProgram(@Query("hotel_id") String hotelId);

    @GET("hotels/survey/meta")
    Call<TagMeta> getTagMeta(@Query("hotel_id") String hotelId, @Query("survey_type") String surveyType,
                    @Query("survey_id") String survey_id);

    @GET("hotels/services")
    Call<List<Service>> getServices(@Query("hotel_id") String hotelId);

    /**
     * Unlike the list lookups around it, this parses a single Restaurant chosen by restaurant_id,
     * with booking_id sent alongside.
     */
    @GET("hotels/restaurants")
    Call<Restaurant> getRestaurant(@Query("hotel_id") String hotelId, @Query("restaurant_id") String restaurantId,
                       @Query("booking_id") String booking_id);

    @GET("hotels/survey/{id}")
    Call<Survey> getSurvey(@Path("id") String surveyId);

    @POST("hotels/survey")
    Call<Survey> createSurvey(@Body Survey survey);

    /**
     * Retrofit does not care about parameter order, so here the Survey body comes first and the id
     * second, and callers must pass them in that order.
     */
    @PUT("hotels/survey/{id}")
    Call<Survey> updateSurvey(@Body Survey survey, @Path("id") String surveyId);

    @GET("notification")
    Call<List<Notification>> getNotifications(@Query("user_id") String userId, @Query("hotel_id") String hotelId);

    @PUT("notification/{id}")
    Call<Notification> updateNotification(@Path("id") String notificationId, @Body Notification notification);

    @POST("utilities/translate")
    Call<List<TranslationTarget>> translate(@Body TranslationSource from);

    @POST("utilities/email")
    Call<Void> sendEmail(@Body Form form);

    @POST("authorization/token")
    Call<TokenResponse> getToken(@Body TokenRequest tokenRequest);

    @GET("integrations/bookingWhizz/getLoyaltyInfoByEmail")
    Call<BookingWhizz> getLoyaltyInfoByEmail(@Query("email") String email);

    @DELETE("users/terminate-membership/{id}")
    Call<Void> terminateMembership(@Path("id") String userId);

    @GET("pms/fasterInternet/{booking_id}")
    Call<PremiumWifiRes> getPremiumWifi(@Path("booking_id") String booking_id);

    @POST("integrations/hotspotKarecode/upgrade")
    Call<KareCodeResponse> upgradeKareCode(@Body KareCodeRequest kareCodeRequest);

    // Therapy planning integration
    @GET("integrations/lifeco/GetCategories")
    Call<List<TherapyCategory>> getTherapyCategories(@Query("languageCode") String languageCode);

    @GET("integrations/lifeco/GetTherapies")
    Call<List<Therapies>> getTherapies(@Query("categoryId") String categoryId, @Query("languageCode") String languageCode);

    /**
     * This uses the same path and query as getTherapyCategories but parses the reply as a list of
     * Therapies, so Gson fills only the fields whose JSON names match and leaves the rest at their
     * defaults.
     */
    @GET("integrations/lifeco/GetCategories")
    Call<List<Therapies>> getCategories(@Query("languageCode") String languageCode);

    /**
     * The query key is spelled "terapiyId". It is sent exactly as written, so only editing the
     * string changes the request; renaming the Java parameter does not.
     */
    @GET("integrations/lifeco/GetTherapist")
    Call<List<Therapist>> getTherapists(@Query("terapiyId") String terapiyId);

    /**
     * Dates arrive as plain strings in whatever format the server sends, and no parsing happens
     * here.
     */
    @GET("integrations/lifeco/GetAvailableDates")
    Call<List<String>> getAvailableDates(@Query("therapyId") String therapyId, @Query("therapistId") String therapistId);

    /**
     * Here the therapy key is "therapiyId", while getAvailableDates sends "therapyId" and
     * getTherapists sends "terapiyId". Each string goes to the server exactly as written.
     */
    @GET("integrations/lifeco/GetAvailableSlots")
    Call<List<AvailableSlots>> getAvailableSlots(@Query("pDate") String pDate, @Query("therapiyId") String therapiyId,
                                  @Query("therapistId") String therapistId);

    @GET("integrations/lifeco/getAvailableRooms")
    Call<List<AvailableRooms>> getAvailableRooms(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                 @Query("therapiyId") String therapiyId);


    @POST("integrations/lifeco/addUpdateAccomodation")
    Call<Void> addUpdateAccommodation(@Body AddUpdateAccommodationBody addUpdateAccommodationBody);

    /**
     * Any of these eight filters left null is left out of the URL, so only the values supplied are
     * sent.
     */
    @GET("integrations/lifeco/getUserEvents")
    Call<List<UserEvent>> getUserEvents(@Query("musteriId") String musteriId, @Query("firstName") String firstName,
                            @Query("lastName") String lastName, @Query("gsmNo") String gsmNo,
                            @Query("email") String email, @Query("startDate") String startDate,
                            @Query("endDate") String endDate,
                            @Query("languageCode") String languageCode);

    // Elektra Web integration
    @GET("integrations/elektraweb/countries")
    Call<List<ElektraCountry>> getElektraCountries();

    @GET("integrations/elektraweb/params")
    Call<ElektraParams> getElektraParams();

    @POST("integrations/elektraweb/checkin")
    Call<ElektraCheckInResponse> elektraCheckIn(@Body ElektraCheckInData elektraCheckInData);

    @POST("integrations/elektraweb/checkout")
    Call<ElektraCheckOutResponseData> elektraCheckOut(@Body ElektraCheckOutRequestData elektraCheckOutRequestData);

    @POST("integrations/elektraweb/findGuestUser")
    Call<ElektraFindGuestResponse> findGuestUser(@Body ElektraGuest elektraGuest);

    @GET("integrations/elektraweb/guestDetails")
    Call<ElektraGuestDetail> getGuestDetails(@Query("guestId") String guestId);

    /**
     * The guest data goes as the JSON body and the id goes into the path, and the Void result
     * yields null on success.
     */
    @POST("integrations/elektraweb/updateGuestDetails/{guestId}")
    Call<Void> updateGuestDetails(@Body ElektraGuestInfo elektraGuest, @Path("guestId") String guestId);

    /**
     * Gson writes the whole list as a JSON array, so an empty list is sent as [] rather than being
     * left out.
     */
    @POST("integrations/elektraweb/updateGuestAllergies/{guestId}")
    Call<Void> updateGuestAllergies(@Body List<ElektraAllergen> elektraAllergen, @Path("guestId") String guestId);

    @POST("integrations/elektraweb/updateGuestFavoriteRoom/{guestId}")
    Call<Void> updateGuestFavoriteRooms(@Body List<ElektraRoom> elektraRoom, @Path("guestId") String guestId);

    @GET("integrations/elektraweb/favoriteRooms")
    Call<List<ElektraRoom>> getFavoriteRooms(@Query("guestId") String guestId);

    @GET("integrations/elektraweb/totalBonus")
    Call<ElektraLoyalty> getTotalBonus(@Query("guestId") String guestId, @Query("currency") String currency);

    @GET("integrations/elektraweb/bonusLog")
    Call<List<ElektraLoyaltyBonusLog>> getBonusLog(@Query("guestId") String guestId);

    @GET("integrations/elektraweb/loyaltyCards")
    Call<List<ElektraLoyaltyCard>> getLoyaltyCards(@Query("guestId") String guestId);

    /**
     * This uses GET with only a query parameter, so no body is sent, and the Void result carries
     * no data back.
     */
    @GET("integrations/elektraweb/updateWithGuestId")
    Call<Void> updateWithGuestId(@Query("guestId") String guestId);

    /**
     * This and getDebtLog take the same reservation key and differ only in path and in whether one
     * debt object or a list is parsed.
     */
    @GET("integrations/elektraweb/debtTotal")
    Call<ElektraDebt> getDebtTotal(@Query("elektrawebResvUid") String elektrawebResvUid);

    @GET("integrations/elektraweb/debtLog")
    Call<List<ElektraDebt>> getDebtLog(@Query("elektrawebResvUid") String elektrawebResvUid);

    // Keyless entry
    @POST("keyless/endpoint-invitation")
    Call<InvitationRes> createEndpointInvitation(@Body InvitationReq invitationReq);

    /**
     * The result is parsed into DeleteEndpointRes rather than Void, so a successful delete returns
     * a body to the caller.
     */
    @DELETE("keyless/endpoint-invitation/{id}")
    Call<DeleteEndpointRes> deleteEndpointInvitation(@Path("id") String endpointId);

    // Oracle integration
    @GET("oracle/fetchProfileWithEmail")
    Call<List<OracleBooking>> fetchProfileWithEmail(@Query("email") String email, @Query("firstName") String firstName);

    /**
     * The Java parameter checkIn is sent under the key "checkin", since the annotation string
     * decides the key.
     */
    @GET("oracle/fetchProfileWithCheckinRoomNo")
    Call<List<OracleBooking>> fetchProfileWithCheckinRoomNo(@Query("checkin") String checkIn, @Query("roomNo") String roomNo, @Query("firstName") String firstName);

    @GET("oracle/updateWithOracleId")
    Call<List<OracleBooking>> updateWithOracleId(@Query("oracleId") String oracleId);

    @POST("oracle/checkin")
    Call<OracleCheckIn> oracleCheckIn(@Body OracleCheckInBody oracleCheckInRes);

    @POST("oracle/checkout")
    Call<OracleCheckOut> oracleCheckOut(@Body OracleCheckOutBody oracleCheckOutBody);

    @POST("oracle/postCharge")
    Call<OraclePostCharge> postCharge(@Body OraclePostChargeBody oraclePostChargeBody);

    /**
     * Either id may be null; Retrofit then leaves that key out of the query.
     */
    @GET("oracle/invoice")
    Call<List<OracleInvoice>> getOracleInvoices(@Query("resvId") String resvId, @Query("oracleId") String oracleId);

}
