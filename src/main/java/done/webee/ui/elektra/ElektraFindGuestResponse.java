package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * Server reply to a guest lookup, holding only the numeric guest id.
 */
public class ElektraFindGuestResponse {
    @JsonFieldName("guest_id")
    public int guestID;
}
