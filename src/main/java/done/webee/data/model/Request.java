/*
 * Holds one request as Gson parses it from JSON, each SerializedName giving the wire key. Nested
 * objects such as the service, fast check-out, reservation request and custom fields map to their
 * own model classes. Amounts, ids, ratings and timestamps are kept as Strings, so no number or
 * date parsing or format check happens in this class. Payable, discount and total amount are
 * Strings, so any arithmetic on them needs explicit parsing elsewhere.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Request {

    @SerializedName("order_number")
    public String orderNumber;

    @SerializedName("fast_check_out")
    public FastCheckOut fastCheckOut;

    @SerializedName("comments")
    public List<Comment> comments;

    @SerializedName("files")
    public List<String> files;

    @SerializedName("notification_opened")
    public String notificationOpened;

    @SerializedName("service_id")
    public String serviceId;

    @SerializedName("requester_id")
    public String requesterId;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("service")
    public Service service;

    @SerializedName("order_status")
    public String orderStatus;

    @SerializedName("service_type")
    public String serviceType;

    @SerializedName("hotel_id")
    public String hotelId;

    @SerializedName("status")
    public String status;

    @SerializedName("payable")
    public String payable;

    @SerializedName("result")
    public String result;

    /**
     * A primitive, so it stays false when the key is absent, rather than being null.
     */
    @SerializedName("is_removed_by_user")
    public boolean isRemovedByUser;

    @SerializedName("rating")
    public String rating;

    @SerializedName("custom_fields_values")
    public List<CustomField> customFieldList;

    /** A dynamic service's choices, one a section (as a cart line's extra_items). */
    @SerializedName("extra_items")
    public List<done.webee.xxnv.data.dynamic.response.ExtraItem> extraItems;

    @SerializedName("discount")
    public String discount;

    /**
     * Has no SerializedName key, unlike every other field, so its JSON name is the field name itself.
     */
    public Payment payment;

    @SerializedName("id")
    public String id;

    @SerializedName("summary")
    public String summary;

    @SerializedName("reservation_id")
    public String reservationId;

    @SerializedName("due_at")
    public String dueAt;

    @SerializedName("total_amount")
    public String totalAmount;

    @SerializedName("reservation_request")
    public ReservationRequest reservationRequest;

    /**
     * Bound to the JSON key life_co_teraphy; the field name's spelling differs, and only the key
     * decides the mapping.
     */
    @SerializedName("life_co_teraphy")
    public LifeCoTherapy lifeCoTherapy;

    @SerializedName("reservation_status")
    public String reservationStatus;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("notification_send")
    public String notificationSend;

    @SerializedName("message")
    public String message;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("room_number")
    public String roomNumber;

    /**
     * The key is price_currency although the field is named currency.
     */
    @SerializedName("price_currency")
    public String currency;

    @SerializedName("service_item_order_id")
    public String serviceItemOrderId;
}
