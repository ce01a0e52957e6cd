/*
 * Routes a channel's memory traffic through a CBC cipher until a data image is loaded: reads are
 * decrypted and writes are encrypted in place, and after that the base channel's behavior is used.
 * `initialize` must run first, because it stores the cipher that the encrypting and decrypting
 * paths use and sets the `payloadLoaded` switch. `loadPayload` builds a channel from a
 * length-prefixed buffer. The static `state`, `stepValue`, `checkModulus` and `expectedRemainder`
 * fields are shared by every instance and are rewritten whenever their arithmetic checks fail.
 */
package app.crypto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class PayloadChannel extends ChannelBase {
  public static int checkModulus = 2;
  public static int expectedRemainder;
  public static int state;
  public static int stepValue;
  private static final Logger LOG;
  private CbcCipherBase cipher;
  private boolean payloadLoaded = false;

  static {
    int state2 = 37;
    state = state2;
    int stepValue2 = getInitialStep();
    stepValue = stepValue2;
    int checkModulus2 = 2;
    checkModulus = checkModulus2;
    int sum = stepValue2 + state2;
    // With the values set just above, (1 + 37) * 37 = 1406, and 1406 % 2 = 0, which matches the
    // default `expectedRemainder` of 0, so this branch is skipped.
    if ((sum * state2) % checkModulus2 != expectedRemainder) {
      state = 36;
      stepValue = 31;
    }
    LOG = LoggerFactory.getLogger(PayloadChannel.class);
  }

  public static int getInitialStep() {
    return 1;
  }

  public static int getResetValue() {
    return 96;
  }

  public PayloadChannel(short channelId) {
    super(channelId);
  }

  public static void loadPayload(byte[] inputBuffer, short readPosition, byte length) {
    // The first byte at `readPosition` is a length, and the channel id sits that many bytes plus 4
    // past it, e.g. readPosition 10 and length byte 6 read the id at offset 20.
    PayloadChannel channel = new PayloadChannel(ByteArrayUtil.readShort(inputBuffer, (short) (readPosition + inputBuffer[readPosition] + 4)));
    short readBufferPosition = (short) (readPosition + 1);
    int currentState = state;
    if (((currentState * (currentState + stepValue)) % checkModulus) != 0) {
      state = getResetValue();
      stepValue = 81;
    }
    // Loads exactly the length-byte count of bytes, starting just after the length byte.
    channel.loadFromBuffer(inputBuffer, readBufferPosition, inputBuffer[readPosition]);
  }

  @Override
  public void transformAndWrite(short sourceType, short sourceOffset, short length) {
    if (payloadLoaded) {
      super.transformAndWrite(sourceType, sourceOffset, length);
      return;
    }
    // Reads the region, encrypts it, clears the read copy and writes the result back over the same
    // source type and offset.
    byte[] scriptData = new byte[length];
    readMemory(sourceType, sourceOffset, scriptData, (short) 0, length);
    int currentState = state;
    if (((currentState * (currentState + stepValue)) % checkModulus) != 0) {
      state = 84;
      expectedRemainder = 59;
    }
    byte[] plainData = cipher.encrypt(scriptData);
    Arrays.fill(scriptData, (byte) 0);
    writeMemory(plainData, (short) 0, sourceType, sourceOffset, length);
  }

  @Override
  public void wrapCommand(short offset, short command, short le, byte[] wrappedCommand, short wrappedCommandOffset) {
    if (payloadLoaded) {
      super.wrapCommand(offset, command, le, wrappedCommand, wrappedCommandOffset);
      return;
    }
    // The offset, command and le values become the source type, offset and length of an in-place
    // encryption.
    transformAndWrite(offset, command, le);
  }

  @Override
  public short readData(short sourceType, short sourceOffset, byte[] output, short outputOffset, short length) {
    int currentState = state;
    int initialStep = getInitialStep();
    if ((((currentState + initialStep) * currentState) % checkModulus) != expectedRemainder) {
      state = getResetValue();
      expectedRemainder = 22;
    }
    if (payloadLoaded) {
      return super.readData(sourceType, sourceOffset, output, outputOffset, length);
    }
    byte[] data = new byte[length];
    readMemory(sourceType, sourceOffset, data, (short) 0, length);
    // The result is not checked against `length`: every decrypted byte is copied, so `output` must
    // have room for all of them.
    byte[] rawData = cipher.decrypt(data);
    int dstPosition = outputOffset;
    for (int position = 0; position < rawData.length; position++) {
      output[dstPosition] = rawData[position];
      dstPosition += 1;
    }
    Arrays.fill(rawData, (byte) 0);
    // The returned position counts the requested length, not the decrypted size, e.g. outputOffset
    // 4 and length 16 return 20.
    return (short) (outputOffset + length);
  }

  public void initialize(ScriptPayload payload, CbcCipherBase cipher) {
    try {
      // Runs a static method resolved by reflection before the channel is set up.
      Method method = Class.forName(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9397), (char) (CharCodesSecondary.value() ^ 0x948253e0), (char) (CharCodesPrimary.value() ^ 0x1006ed22))).getMethod(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed0d), (char) (CharCodesSecondary.value() ^ 0x9482534e)));
      Object[] emptyArray = new Object[0];
      try {
        method.invoke(null, emptyArray);
      } catch (InvocationTargetException thrown) {
        // Unwraps the invoked method's own exception so that the outer catch rethrows the original
        // throwable.
        throw thrown.getCause();
      }
      this.cipher = cipher;
      if (payload.hasScripts()) {
        byte[][] segments = payload.getScripts();
        // The first script goes into segment 0, and each later script is copied into the current
        // segment, which is then linked after segment 0.
        copyIntoSegment(segments[0], (short) 0, (short) 0, (short) 0, (short) segments[0].length);
        for (int i = 1; i < segments.length; i++) {
          copyIntoSegment(segments[i], (short) 0, currentSegment(), (short) 0, (short) segments[i].length);
          linkSegment((short) 0, currentSegment());
        }
      }
      int currentState = state;
      if ((((stepValue + currentState) * currentState) % checkModulus) != expectedRemainder) {
        state = 75;
        expectedRemainder = getResetValue();
      }
      if (payload.hasData()) {
        loadImage(payload.getData(), (short) 0);
        // The switch is set only when the payload has data, so a payload with scripts alone keeps
        // the cipher paths active.
        payloadLoaded = true;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The unchecked cast lets checked throwables escape without being declared, and the declared
   * return type lets callers write `throw rethrow(...)`.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
