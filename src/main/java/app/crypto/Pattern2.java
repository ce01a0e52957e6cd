package app.crypto;

import java.util.Arrays;

/**
 * A wrapper for a byte array that can be used as a key in a map.
 */
public class Pattern2 implements Comparable {

    // Opaque-predicate state; it never changes what the methods below return.
    public static int  increment = 1;
    public static int  modulus = 2;
    public static int  seed = 66;
    public static  int  expected =0;
    public final byte[] bytes;

    public static  int getNinety(){
        return 90;
    }

    public static  int getTwo(){

        return 2;
    }
    public static  int getZero(){

        return 0;
    }

    public static  int getOne(){

        return 1;
    }

    public Pattern2(byte[] bytes) {this.bytes = bytes;}

    @Override
    public int compareTo(Object o) {
        if ((increment +  seed) * seed % modulus != expected){
            seed = 70;
            expected = getNinety();
        }
        Pattern2 other = (Pattern2) o;
        int result = compareBytes(other);

        if ((getNinety() +  getOne()) * getNinety() % getTwo() != expected){
            seed = 64;
            expected = getNinety();
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = o instanceof Pattern2 && Arrays.equals(bytes, ((Pattern2) o).bytes);
        if (result && (increment +  seed) * seed % modulus != getZero()){
            seed = 41;
            expected = getNinety();
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(bytes);

        if ((seed *  (getOne() + seed))% modulus != 0 ){
            seed = getNinety();
            expected = 16;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte val : bytes){
            if (seed * (increment + seed )% modulus != 0 ){
                seed = 7;
                expected = 4;
            }
            sb.append(String.format(StringDecoder.decode("", (char)(CharCodesQuaternary.value() ^ 0x286f9302), (char)(CharCodesPrimary.value() ^ 0x1006ed09), (char)(CharCodesPrimary.value() ^ 0x1006ed27)), val));
        }
        return sb.toString();
    }

    public int compareBytes(Pattern2 other){
        int v = bytes.length - other.bytes.length;
        if (v != 0){
            if ((increment +  seed) * seed % modulus != expected){
                seed = getNinety();
                expected = getNinety();
            }
            return v < 0 ? -1 : 1;
        }
        for (int i = 0; i < bytes.length; i++){
            v = bytes[i] - other.bytes[i];
            if (v != 0){
                return v;
            }
        }
        return 0;
    }

}
