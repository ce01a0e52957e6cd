package done.webee.xxnv.data.dynamic;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Model for one input rule; fields are filled from the keys named in each annotation.
 */
@Parcel
public class Validation {
    @c_2(value = "is_required")
    boolean isRequired;

    @c_2(value = "rule")
    String rule;

    @c_2(value = "message")
    String message;

    public String getMessage() {
        return message;
    }

    public String getRule() {
        return rule;
    }

    public boolean isRequired() {
        return isRequired;
    }
}
