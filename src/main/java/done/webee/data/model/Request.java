package done.webee.data.model;

import java.util.List;

import s7.c_2;

/**
 * JSON-only model for a service request; it is not a Parcel type and no Parcelable wrapper exists
 * for it here.
 */
public class Request {

    @c_2("order_number")
    public String orderNumber;

    @c_2("fast_check_out")
    public FastCheckOut fastCheckOut;

    @c_2("comments")
    public List<Comment> comments;

    @c_2("files")
    public List<String> files;

    @c_2("notification_opened")
    public String notificationOpened;

    @c_2("service_id")
    public String serviceId;

    @c_2("requester_id")
    public String requesterId;

    @c_2("updated_at")
    public String updatedAt;

    @c_2("service")
    public Service service;

    @c_2("order_status")
    public String orderStatus;

    @c_2("service_type")
    public String serviceType;

    @c_2("hotel_id")
    public String hotelId;

    @c_2("status")
    public String status;

    @c_2("payable")
    public String payable;

    @c_2("result")
    public String result;

    @c_2("is_removed_by_user")
    public boolean isRemovedByUser;

    @c_2("rating")
    public String rating;

    @c_2("custom_fields_values")
    public List<CustomField> customFieldList;

    @c_2("discount")
    public String discount;

    /**
     * Has no c_2 key, unlike every other field, so its JSON name is the field name itself.
     */
    public Payment payment;

    @c_2("id")
    public String id;

    @c_2("summary")
    public String summary;

    @c_2("reservation_id")
    public String reservationId;

    @c_2("due_at")
    public String dueAt;

    @c_2("total_amount")
    public String totalAmount;

    @c_2("reservation_request")
    public ReservationRequest reservationRequest;

    /**
     * Field name and wire key differ in spelling; the key must stay as written to match the
     * payload.
     */
    @c_2("life_co_teraphy")
    public LifeCoTherapy lifeCoTherapy;

    @c_2("reservation_status")
    public String reservationStatus;

    @c_2("order_id")
    public String orderId;

    @c_2("created_at")
    public String createdAt;

    @c_2("notification_send")
    public String notificationSend;

    @c_2("message")
    public String message;

    @c_2("booking_id")
    public String bookingId;

    @c_2("room_number")
    public String roomNumber;

    /**
     * The wire key is "price_currency" though the field is named currency.
     */
    @c_2("price_currency")
    public String currency;

    @c_2("service_item_order_id")
    public String serviceItemOrderId;
}
