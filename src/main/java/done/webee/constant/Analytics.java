/*
 * Groups analytics names as nested enums: event names, the parameter keys an event can carry, and
 * the allowed values for the device-type and action-type parameters.
 */
package done.webee.constant;

public class Analytics {
    public static class EventParams {
        /**
         * Each constant's name() returns its exact lowercase spelling, so renaming a constant here
         * changes the text that name() yields.
         */
        public enum Key {
            user_id,
            hotel_id,
            hotel_name,
            device_type,
            action_type,
            action_source,
            action_target
        }

        public static class Value {
            public enum DeviceType {
                android
            }

            public enum ActionType {
                service_request_open,
                service_request_create,
                service_request_comment,
                service_request_cancel,
                service_request_rate,
                sign_in,
                sign_up,
                sign_out,
                forgot_password,
                change_password
            }
        }
    }

    public enum EventName {
        button_click,
        room_order_message,
        laundry_message,
        hotel_message
    }
}
