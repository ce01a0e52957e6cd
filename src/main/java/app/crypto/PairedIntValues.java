package app.crypto;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PairedIntValues extends PropertyDefinitions {
    private final int firstValue;
    private final int secondValue;

    public PairedIntValues(int first, int second) {
        super(PropertyDefinitions.PropertyKind.PAIRED_INT, new Pair[]{TuplesKt.to(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286F932C), (char) (CharCodesSecondary.value() ^ 0x94825345)), (Integer) first), TuplesKt.to(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x94825356), (char) (CharCodesTertiary.value() ^ 0x10713C45)), (Integer) second)});
        this.firstValue = first;
        this.secondValue = second;
    }

    public final int getFirstValue() {
        return this.firstValue;
    }

    public final int getSecondValue() {
        return this.secondValue;
    }
}
