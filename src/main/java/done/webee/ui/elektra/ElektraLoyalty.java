package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * Usable loyalty bonus for a guest, in the currency given in the request.
 */
public class ElektraLoyalty {
    @JsonFieldName("usable_bonus")
    public int usableBonus;
}
