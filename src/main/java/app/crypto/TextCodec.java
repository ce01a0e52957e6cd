/*
 * Decodes a string one code point at a time. Each code point is stepped back through its
 * CharCycler by code, plus its position, plus offset. Static fields hold a check value that, when
 * it does not match, resets skip and checkValue to magic().
 */
package app.crypto;

public class TextCodec extends CharDecoder {
  public static int skip = 24;
  public static int offset = 1;
  public static int mod = 2;
  public static int checkValue;

  public static int magic() {
    return 0x26;
  }

  @Override
  public String decode(String src, char code, char offset) {
    int[] buf = new int[src.length()];
    int p = 0;
    CharCursor cur = new CharCursor(src);
    while (cur.hasNext()) {
      // TextCodec.offset names the static field because the parameter shadows it. With the
      // defaults, (24 + 1) * 24 % 2 = 0 matches checkValue 0. After a reset the result is 1482 % 2
      // = 0 against 38, so the reset repeats on every pass.
      if ((skip + TextCodec.offset) * skip % mod != checkValue) {
        skip = magic();
        checkValue = magic();
      }
      int ci = cur.next();
      CharCycler cc = CharCycler.cyclerFor(ci);
      // p is post-incremented, so the first character uses code + 0 and the second uses code + 1.
      buf[p] = cc.next((cc.previous(ci) - (code + (p++))) - offset);
    }
    return new String(buf, 0, p);
  }
}
