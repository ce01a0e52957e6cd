package done.webee.ui.elektra;

import java.util.List;

import json.JsonFieldName;

/**
 * Guest profile together with its allergen list, as returned by the server.
 */
public class ElektraGuestDetail {
    @JsonFieldName("guest_info")
    public ElektraGuestInfo guestInfo;
    public List<ElektraAllergen> allergens;
}
