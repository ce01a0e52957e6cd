package app.crypto;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.util.ArrayList;
import java.util.List;

public class ApduResultList {
    private final List<ApduResult> results;

    public ApduResultList(List<ApduResult> results) {
        this.results = results;
    }

    public List<String> toHexStrings() {
        List<String> hex = new ArrayList<>();
        for (ApduResult r : results) hex.add(HexUtils.toHex(r.toBytes()));
        return hex;
    }
}
