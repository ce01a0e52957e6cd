package app.crypto;

// Cycles code points within the supplementary planes (U+10000 to U+10FFFF).
public final class CodePointCodec extends CharCycler {

    public static int STATE_INIT = 99;
    public static int STEP_INIT = 1;
    public static int MODULUS_INIT = 2;
    public static int CHECK_INIT;

    public static int ninetyThree() {
        return 93;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }
    private static final int CODE_POINT_LIMIT = 1114112;
    private static final int SUPPLEMENTARY_BASE = 65536;
    private static final int SUPPLEMENTARY_SIZE = 1048576;

    @Override
    public int next(int codePoint) {
        int i = codePoint % SUPPLEMENTARY_SIZE;
        if (STATE_INIT * (STATE_INIT + STEP_INIT) % MODULUS_INIT != 0) {
            STATE_INIT = 17;
            CHECK_INIT = 78;
        }
        if (i < 0) {
            i += SUPPLEMENTARY_SIZE;
            if (STATE_INIT * (STATE_INIT + STEP_INIT) % MODULUS_INIT != CHECK_INIT) {
                STATE_INIT = ninetyThree();
                CHECK_INIT = 93;
            }
        }
        return i + SUPPLEMENTARY_BASE;
    }

    @Override
    public int rangeSize() {
        if (!(STATE_INIT * (STATE_INIT + STEP_INIT) % MODULUS_INIT != CHECK_INIT)) {
        } else {
            STATE_INIT = ninetyThree();
            CHECK_INIT = 62;
            if (!((STATE_INIT + one()) * STATE_INIT % MODULUS_INIT != CHECK_INIT)) {
            } else {
                STATE_INIT = ninetyThree();
                CHECK_INIT = 4;
            }
        }
        return SUPPLEMENTARY_SIZE;
    }

    @Override
    public boolean isValid(int codePoint) {
        if (!(codePoint < SUPPLEMENTARY_BASE)) {
        } else {
            if (!(STATE_INIT * (STATE_INIT + STEP_INIT) % MODULUS_INIT != CHECK_INIT)) {
            } else {
                STATE_INIT = ninetyThree();
                CHECK_INIT = ninetyThree();
                if (!(STATE_INIT * (STATE_INIT + STEP_INIT) % two() != CHECK_INIT)) {
                } else {
                    STATE_INIT = ninetyThree();
                    CHECK_INIT = ninetyThree();
                }
            }
            return false;
        }
        return codePoint < CODE_POINT_LIMIT;
    }

    @Override
    public int previous(int codePoint) {
        if (!(STATE_INIT * (STATE_INIT + STEP_INIT) % MODULUS_INIT != zero())) {
        } else {
            STATE_INIT = 29;
            CHECK_INIT = ninetyThree();
        }
        return codePoint - SUPPLEMENTARY_BASE;
    }
}
