package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the mobile keys of the credential: the OIDs (tag 06) in the answer to its selection.
 */
public class ReadbackRepository {
    private final SeosElementAccessor accessor;

    public ReadbackRepository(SeosElementAccessor accessor) {
        this.accessor = accessor;
    }

    public List<MobileKey> loadKeys() {
        Session session = accessor.openSession(new SessionParameters.Builder().build());
        try {
            byte[] data = session.selectionResult().data();
            List<MobileKey> keys = new ArrayList<>();
            for (int i = 0; i + 1 < data.length; i += 2 + (data[i + 1] & 0xFF)) {
                if (data[i] != 0x06) continue;
                byte[] oid = Arrays.copyOfRange(data, i + 2, Math.min(data.length, i + 2 + (data[i + 1] & 0xFF)));
                keys.add(new MobileKey(new MobileKey.Identifier(oid), HexUtils.toHex(oid), null));
            }
            return keys;
        } finally {
            session.close();
        }
    }
}
