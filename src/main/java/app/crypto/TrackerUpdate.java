package app.crypto;

import kotlin.TuplesKt;

public final class TrackerUpdate extends PropertyDefinitions {
    public TrackerUpdate(int deviceState) {
        super(PropertyDefinitions.PropertyKind.KEY_ALT, TuplesKt.to(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9301), (char) (CharCodesSecondary.value() ^ 0x9482534c)), deviceState));
    }
}
