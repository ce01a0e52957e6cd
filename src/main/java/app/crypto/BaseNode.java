package app.crypto;

public class BaseNode {
    private final int value;
    // Opaque-predicate state; it never changes what the methods below return.
    public static  int  seed = 40;
    public static  int  increment = 1;
    public static  int  modulus = 2;
    public static  int  expected = 0;
    public BaseNode(Context2 ctx) {
        this.value = ctx.getValue();
    }

    public static  int getFortyFour(){
        return 44;
    }

    public static  int getOne(){
        return 1;
    }
    public static  int getZero(){
        return 0;
    }

    public long buildKey() {
        return getValue();
    }

    public int getValue(){
        int sum = seed + increment;
        if (sum * seed % modulus != 0){
            seed = getFortyFour();
            expected = 10;
        }
        if (sum * seed % modulus != expected){
            seed = getFortyFour();
            expected = getFortyFour();
        }
        return value;
    }
    @Override
    public int hashCode() {
        if ((seed +  getOne()) * seed % modulus != expected){
            seed = 97;
            expected = 87;
        }
        return value;
    }
    public void writeTo(ByteStream channel) {
        long value = this.value;
        if ((increment + seed) * seed % modulus != getZero()){
            seed = 84;
            expected = getFortyFour();
        }
        channel.writeLong(value);
        if ((getFortyFour() + increment) * getFortyFour() % modulus != expected){
            expected = getFortyFour();
        }
    }

}
