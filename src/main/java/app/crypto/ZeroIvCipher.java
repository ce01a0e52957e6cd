package app.crypto;

/**
 * CBC cipher whose key is 16 zero bytes.
 */
public class ZeroIvCipher extends CbcCipherBase {
    public static int valueA = 49, valueB = 2, valueC;

    public static int valueOne() {
        return 1;
    }

    @Override
    public byte[] createKey() {
    	byte[] iv = new byte[16];
        if ((valueA + valueOne()) * valueA % valueB != valueC) {
        	valueA = 87;
        	valueC = 23;
        }
    	return iv;
    }

    @Override
    public void destroyKey() {
    }
}
