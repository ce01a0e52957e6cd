package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.google.gson.JsonObject;

/**
 * Sends the current one-time password of one mobile key to its readback URL.
 */
public class ReadbackRequest {
    private final SeosElementAccessor accessor;
    private final String externalId;
    private final String identifier;

    public ReadbackRequest(SeosElementAccessor accessor, String externalId, String identifier) {
        this.accessor = accessor;
        this.externalId = externalId;
        this.identifier = identifier;
    }

    public ApiResponse send(String url) {
        MobileKey key = new MobileKey(new MobileKey.Identifier(HexUtils.toBytes(identifier)), externalId, url);
        JsonObject body = new JsonObject();
        body.addProperty("externalId", externalId);
        body.addProperty("otp", new OtpReader(accessor, key).readOtpValue());
        return new ApiClient().execute(url, body.toString(), HttpTransport.Method.POST, null);
    }
}
