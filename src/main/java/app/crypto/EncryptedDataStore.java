/*
 * Derives a 16-byte key by running MD5 over three 16-byte parts, in order: bytes decoded from a
 * hex string returned by a reflective static call given the content resolver, bytes laid out from
 * two static double fields, and a random value kept in a private file. The file part is created
 * with SecureRandom and written on the first read that finds no file, so createKey can write to
 * storage. Platform calls go through reflection with class, method and argument names decoded at
 * runtime by StringDecoder. Each reflective call unwraps InvocationTargetException so the
 * underlying exception reaches the local handlers. Storage errors become ApiException with
 * DATA_STORAGE_ENCRYPTION_FAILED, and everything else is rethrown unchecked through sneakyRethrow.
 */
package app.crypto;

import android.content.ContentResolver;
import android.content.Context;

import org.bouncycastle.crypto.digests.MD5Digest;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Supplies createKey and destroyKey to CbcCipherBase. Each instance holds only its context, while
 * the guard fields are static and shared by every instance and thread.
 */
public class EncryptedDataStore extends CbcCipherBase {

    // Guard counters: only ever compared and reassigned, they do not affect the results.
    public static int guardStep = 1;
    /**
     * The guard tests only skip their branch while guardStep stays 1 and guardModulus stays 2. For
     * example, with seed 39, 39 * 40 = 1560 and 1560 % 2 = 0; any seed times seed + 1 is even.
     */
    public static int guardModulus;

    /**
     * Decoded once in the static initializer and never reassigned.
     */
    private static final String ENCRYPTED_FILE_NAME;

    public static int guardSeed;
    public static int guardExpected;

    /**
     * Used for the content resolver and as the receiver of the reflective file calls. A null
     * context fails at first use with a NullPointerException, which is rethrown unchecked.
     */
    private final Context appContext;

    static {
        // The initializer sets the guard fields before ENCRYPTED_FILE_NAME is decoded. The branch
        // below is then checked with seed 39, which gives an even product, so it does not run.
        guardSeed = 39;
        guardModulus = 2;
        int divisor = 5;
        ENCRYPTED_FILE_NAME =
                StringDecoder.decode(
                        "",
                        (char) (CharCodesTertiary.value() ^ 0x10713cf1),
                        (char) (CharCodesTertiary.value() ^ 0x10713c49));
        int seed = guardSeed;
        if (seed * (guardStep + seed) % guardModulus != 0) {
            guardSeed = 68;
            guardExpected = 83;
        }
        try {
            while (true) {
                // Integer division by zero throws ArithmeticException on the first pass, so the
                // loop never repeats. The catch leaves guardSeed at 1.
                divisor /= 0;
            }
        } catch (Exception e) {
            guardSeed = resetValue();
        }
    }

    /**
     * The context is stored as given, with no null check or copy.
     */
    public EncryptedDataStore(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * These constant helpers return 0, 1 and 1, and appear only in guard arithmetic and resets.
     */
    public static int zeroValue() {
        return 0;
    }

    public static int unitValue() {
        return 1;
    }

    public static int resetValue() {
        return 1;
    }

    /**
     * Writes the whole array to a file opened through a reflective two-argument method on the
     * context, called with a decoded name and the int 0. Both the ApiException and any other
     * throwable leave through sneakyRethrow unchanged, and the stream is closed in every case
     * where it was opened.
     */
    private void writeEncryptedFile(byte[] encryptedKey) {
        FileOutputStream outputStream = null;
        try {
            Context context = appContext;
            int seed = guardSeed;
            // Once guardSeed is 1, (1 + 1) * 1 % 2 is 0, so this branch runs only while
            // guardExpected is not 0.
            if ((guardStep + seed) * seed % guardModulus != guardExpected) {
                guardSeed = resetValue();
                guardExpected = resetValue();
            }
            String fileName =
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesQuaternary.value() ^ 0x286f9332),
                            (char) (CharCodesQuaternary.value() ^ 0x286f93d4),
                            (char) (CharCodesSecondary.value() ^ 0x9482534c));
            Method method = Class.forName(
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesSecondary.value() ^ 0x948253e9),
                            (char) (CharCodesSecondary.value() ^ 0x948253e6),
                            (char) (CharCodesQuaternary.value() ^ 0x286f93b6)))
                    .getMethod(
                            StringDecoder.decode(
                                    "",
                                    (char) (CharCodesQuaternary.value() ^ 0x286f93a7),
                                    (char) (CharCodesPrimary.value() ^ 0x1006ed26)),
                            Class.forName(StringDecoder.decode(
                                    "",
                                    (char) (CharCodesPrimary.value() ^ 0x1006ed96),
                                    (char) (CharCodesQuaternary.value() ^ 0x286f931f),
                                    (char) (CharCodesSecondary.value() ^ 0x9482534d))),
                            int.class);
            try {
                Object opened;
                try {
                    // The 0 is autoboxed to Integer for Method.invoke. The method is looked up
                    // with int.class, so reflection unboxes it again.
                    opened = method.invoke(context, fileName, 0);
                } catch (InvocationTargetException ex) {
                    // Rethrowing the cause lets an IOException raised while opening reach the
                    // IOException handler below instead of staying wrapped.
                    throw ex.getCause();
                }
                // A result that is not a FileOutputStream throws ClassCastException, which is not
                // an IOException and so goes straight to sneakyRethrow.
                outputStream = (FileOutputStream) opened;
                outputStream.write(encryptedKey);
            } catch (IOException e) {
                // Any write or open failure is reported to callers as this single error code.
                throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    /**
     * Fetches a string through a reflective static method that takes the content resolver and a
     * decoded key. An odd-length result gets a decoded prefix before buildKeyFromHex converts it
     * to bytes.
     */
    public String loadKeyString() {

        String keyString;

        try {
            int seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != zeroValue()) {
                guardSeed = 38;
                guardExpected = 44;
            }

            ContentResolver contentResolver = appContext.getContentResolver();
            String stateKey =
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesPrimary.value() ^ 0x1006ed1c),
                            (char) (CharCodesTertiary.value() ^ 0x10713c41));

            Method method = Class.forName(
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesSecondary.value() ^ 0x9482539a),
                            (char) (CharCodesPrimary.value() ^ 0x1006ed21)))
                    .getMethod(
                            StringDecoder.decode(
                                    "",
                                    (char) (CharCodesSecondary.value() ^ 0x948253ed),
                                    (char) (CharCodesPrimary.value() ^ 0x1006ed2e)),
                            Class.forName(StringDecoder.decode(
                                    "",
                                    (char) (CharCodesTertiary.value() ^ 0x10713c96),
                                    (char) (CharCodesTertiary.value() ^ 0x10713ca4),
                                    (char) (CharCodesPrimary.value() ^ 0x1006ed23))),
                            Class.forName(StringDecoder.decode(
                                    "",
                                    (char) (CharCodesPrimary.value() ^ 0x1006eded),
                                    (char) (CharCodesQuaternary.value() ^ 0x286f93b6))));
            Object hexKey;
            try {
                // The receiver is null because the target is invoked as a static method. A
                // non-static target would raise NullPointerException from invoke.
                hexKey = method.invoke(null, contentResolver, stateKey);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            // A non-String result fails here with ClassCastException, rethrown unchecked.
            keyString = (String) hexKey;

            seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != guardExpected) {
                guardSeed = resetValue();
                guardExpected = resetValue();
            }

            // A null result fails here with a NullPointerException rather than being treated as
            // empty.
            if (keyString.length() % 2 != 0) {
                String defaultKey =
                        StringDecoder.decode(
                                "",
                                (char) (CharCodesPrimary.value() ^ 0x1006ed17),
                                (char) (CharCodesQuaternary.value() ^ 0x286f93be));
                // The prefix goes in front, so the characters of the fetched string keep their
                // order after it.
                keyString = defaultKey + keyString;
            }
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }

        return keyString;
    }

    @Override
    public byte[] createKey() {
        try {
            Method method = Class.forName(
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesTertiary.value() ^ 0x10713ccf),
                            (char) (CharCodesQuaternary.value() ^ 0x286f93b5)))
                    .getMethod(
                            StringDecoder.decode(
                                    "",
                                    (char) (CharCodesQuaternary.value() ^ 0x286f93bd),
                                    (char) (CharCodesQuaternary.value() ^ 0x286f93a1),
                                    (char) (0x286f93b5 ^ CharCodesQuaternary.value())));
            try {
                method.invoke(null);
            } catch (InvocationTargetException ex) {
                // An exception thrown by the static call aborts key creation before any part is
                // computed.
                throw ex.getCause();
            }

            MD5Digest digest = new MD5Digest();
            // MD5Digest.update reads exactly 16 bytes here. buildKeyFromHex and deriveBufferKey
            // each return arrays of exactly 16.
            digest.update(buildKeyFromHex(), 0, 16);
            digest.update(deriveBufferKey(), 0, 16);
            // On the first call without a stored file, this creates and persists the random part.
            // Later calls reuse the same 16 bytes, so the key stays stable while the file is
            // unchanged.
            byte[] storedKey = readEncryptedFile();
            digest.update(storedKey, 0, 16);

            int seed = guardSeed;
            if (seed * (unitValue() + seed) % guardModulus != 0) {
                guardSeed = resetValue();
                guardExpected = resetValue();
            }
            seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != guardExpected) {
                guardSeed = resetValue();
                guardExpected = 50;
            }

            byte[] finalKey = new byte[16];
            // MD5 produces 16 bytes, which exactly fill finalKey. doFinal also resets the digest,
            // which is local to this call anyway.
            digest.doFinal(finalKey, 0);
            return finalKey;
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    @Override
    public void destroyKey() {
        try {
            Context context = appContext;
            char firstKeyChar = (char) (CharCodesPrimary.value() ^ 0x1006ed9f);
            int secondKeyCode = CharCodesSecondary.value();
            if ((guardSeed + unitValue()) * guardSeed % guardModulus != guardExpected) {
                guardSeed = 77;
                guardExpected = resetValue();
            }
            // The two characters are fetched before the guard test, and the string is decoded
            // after it. The guard only reassigns guard fields, so this order does not change the
            // result.
            String fileKey =
                    StringDecoder.decode(
                            "",
                            firstKeyChar,
                            (char) (secondKeyCode ^ 0x94825344));

            Method method = Class.forName(
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesPrimary.value() ^ 0x1006ed1b),
                            (char) (CharCodesPrimary.value() ^ 0x1006ed21)))
                    .getMethod(
                            StringDecoder.decode(
                                    "",
                                    (char) (CharCodesSecondary.value() ^ 0x94825394),
                                    (char) (CharCodesSecondary.value() ^ 0x9482534e)),
                            Class.forName(StringDecoder.decode(
                                    "",
                                    (char) (CharCodesTertiary.value() ^ 0x10713c48),
                                    (char) (0x1006ed21 ^ CharCodesPrimary.value()))));

            Object deleted;
            try {
                deleted = method.invoke(context, fileKey);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            ((Boolean) deleted).booleanValue();
            guardSeed = 8;
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    /**
     * Returns the 16 stored bytes, or generates, writes and returns new ones when opening reports
     * FileNotFoundException. Other read problems become ApiException.
     */
    public byte[] readEncryptedFile() throws Throwable {
        FileInputStream inputStream = null;
        try {
            Context context = appContext;
            String fileKey =
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesTertiary.value() ^ 0x10713c7a),
                            (char) (CharCodesPrimary.value() ^ 0x1006ed27));

            Method method = Class.forName(
                    StringDecoder.decode(
                            "",
                            (char) (CharCodesQuaternary.value() ^ 0x286f930d),
                            (char) (CharCodesPrimary.value() ^ 0x1006ed20)))
                    .getMethod(
                            StringDecoder.decode(
                                    "",
                                    (char) (CharCodesPrimary.value() ^ 0x1006ed59),
                                    (char) (CharCodesPrimary.value() ^ 0x1006ed2f)),
                            Class.forName(StringDecoder.decode(
                                    "",
                                    (char) (CharCodesQuaternary.value() ^ 0x286f9320),
                                    (char) (CharCodesSecondary.value() ^ 0x948253a9),
                                    (char) (CharCodesQuaternary.value() ^ 0x286f93b5))));

            try {
                Object opened;
                try {
                    opened = method.invoke(context, fileKey);
                } catch (InvocationTargetException ex) {
                    // Unwrapping lets FileNotFoundException from the open reach the first-use
                    // handler below.
                    throw ex.getCause();
                }
                inputStream = (FileInputStream) opened;
                byte[] buffer = new byte[16];
                // A single read is made into a 16-byte buffer. An empty file returns -1 and a
                // shorter file returns fewer bytes; bytes beyond 16 in a longer file are not read.
                int bytesRead = inputStream.read(buffer);

                // A short read throws without closing the stream. The IOException handler turns it
                // into ApiException, and the outer catch then closes the stream.
                if (bytesRead != 16) {
                    throw new IOException(
                            StringDecoder.decode(
                                    "",
                                    (char) (CharCodesPrimary.value() ^ 0x1006edab),
                                    (char) (CharCodesTertiary.value() ^ 0x10713c40)));
                }

                try {
                    // A failed close does not lose data, because the buffer has already been
                    // filled and is returned.
                    inputStream.close();
                } catch (IOException ignored) {
                    return buffer;
                }
                int seed = guardSeed;
                if (seed * (guardStep + seed) % guardModulus != 0) {
                    guardSeed = 49;
                    guardExpected = resetValue();
                }
                return buffer;
            } catch (FileNotFoundException ex) {
                // No stored key yet: create and persist a fresh one
                byte[] generated = generateRandomBytes();
                // If this write fails, its ApiException passes through the outer catch, so no key
                // bytes are returned.
                writeEncryptedFile(generated);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                return generated;
            } catch (IOException ex) {
                throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
            }
        } catch (Throwable failure) {
            // The stream can still be open here after a short read or a failed cast. Closing it
            // does not replace the original failure, even when close itself fails.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    throw failure;
                }
                int seed = guardSeed;
                if ((guardStep + seed) * seed % guardModulus != guardExpected) {
                    guardSeed = resetValue();
                    guardExpected = resetValue();
                }
            }
            throw failure;
        }
    }

    /**
     * Each call uses a fresh SecureRandom and returns 16 new bytes; the guard tests do not affect
     * the output.
     */
    public byte[] generateRandomBytes() {
        SecureRandom rng = new SecureRandom();
        int seed = guardSeed;
        int step = guardStep;
        int modulus = guardModulus;
        if (seed * (seed + step) % modulus != 0) {
            guardSeed = 44;
            guardExpected = 21;
        }
        byte[] output = new byte[16];
        int current = guardSeed;
        if ((step + current) * current % modulus != guardExpected) {
            guardSeed = resetValue();
            guardExpected = 15;
        }
        rng.nextBytes(output);
        return output;
    }

    public byte[] deriveBufferKey() {
        try {
            try {
                // get(null) requires both fields to be static. A null value fails when unboxed,
                // with a NullPointerException that the Exception handler maps to ApiException.
                Double valA = (Double) Class.forName(
                        StringDecoder.decode(
                                "",
                                (char) (CharCodesSecondary.value() ^ 0x9482533a),
                                (char) (CharCodesQuaternary.value() ^ 0x286f933b),
                                (char) (CharCodesSecondary.value() ^ 0x9482534f)))
                        .getDeclaredField(StringDecoder.decode(
                                "",
                                (char) (CharCodesPrimary.value() ^ 0x1006ed58),
                                (char) (CharCodesTertiary.value() ^ 0x10713c9d),
                                (char) (CharCodesTertiary.value() ^ 0x10713c45)))
                        .get(null);

                Double valB = (Double) Class.forName(
                        StringDecoder.decode(
                                "",
                                (char) (CharCodesTertiary.value() ^ 0x10713cfc),
                                (char) (CharCodesTertiary.value() ^ 0x10713c93),
                                (char) (CharCodesPrimary.value() ^ 0x1006ed26)))
                        .getDeclaredField(StringDecoder.decode(
                                "",
                                (char) (CharCodesPrimary.value() ^ 0x1006ed0a),
                                (char) (CharCodesSecondary.value() ^ 0x94825349)))
                        .get(null);

                // The raw bit patterns of the two doubles are XORed and read back as a double. No
                // arithmetic is done on the values, so NaN or infinite inputs still give a defined
                // bit pattern.
                double mixer = Double.longBitsToDouble(
                        Double.doubleToRawLongBits(valA) ^ Double.doubleToRawLongBits(valB)
                );

                // The buffer holds 32 bytes, but only the first 16 are filled and kept. The
                // remaining bytes stay zero and are cut off by copyOf.
                ByteBuffer buffer = ByteBuffer.allocate(32);

                // One pass writes two 8-byte doubles, so the position goes 0, then 8, then 16, and
                // the loop body runs exactly once.
                while (buffer.position() < 16) {
                    buffer.putDouble(valA.doubleValue()).putDouble(mixer);
                    guardSeed = resetValue();
                }

                Class<?> targetClass = Class.forName(
                        StringDecoder.decode(
                                "",
                                (char) (CharCodesQuaternary.value() ^ 0x286f93e7),
                                (char) (CharCodesQuaternary.value() ^ 0x286f93b0)));
                char firstNameChar = (char) (CharCodesTertiary.value() ^ 0x10713ce8);
                char secondNameChar = (char) (CharCodesTertiary.value() ^ 0x10713c2c);
                int thirdNameCode = CharCodesPrimary.value();

                int seed = guardSeed;
                if ((guardStep + seed) * seed % guardModulus != guardExpected) {
                    guardSeed = resetValue();
                    guardExpected = resetValue();
                }

                String methodName =
                        StringDecoder.decode(
                                "",
                                firstNameChar,
                                secondNameChar,
                                (char) (thirdNameCode ^ 0x1006ed27));
                // A one-argument method found by name on the buffer's class is invoked with a
                // static field value from another class. Its return value is discarded, and it
                // runs before the copy below.
                targetClass.getMethod(
                        methodName,
                        Class.forName(StringDecoder.decode(
                                "",
                                (char) (CharCodesTertiary.value() ^ 0x10713cc8),
                                (char) (CharCodesSecondary.value() ^ 0x9482536c),
                                (char) (CharCodesPrimary.value() ^ 0x1006ed20))))
                        .invoke(buffer,
                                Class.forName(StringDecoder.decode(
                                        "",
                                        (char) (CharCodesPrimary.value() ^ 0x1006ed8a),
                                        (char) (CharCodesTertiary.value() ^ 0x10713c48)))
                                        .getField(StringDecoder.decode(
                                                "",
                                                (char) (CharCodesPrimary.value() ^ 0x1006ed97),
                                                (char) (CharCodesSecondary.value() ^ 0x94825396),
                                                (char) (CharCodesPrimary.value() ^ 0x1006ed25)))
                                        .get(null));

                // array() reads the backing bytes directly, so the copy does not depend on the
                // buffer's position or limit.
                return Arrays.copyOf(buffer.array(), 16);
            } catch (Exception ex) {
                // Any reflection, cast or unboxing failure in this method is reported as this
                // single storage error.
                throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
            }
        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    /**
     * Decodes the hex string and repeats its bytes until at least 16 are collected, then truncates
     * to 16. For example, 6 decoded bytes give 6, 12, then 18 collected, and 16 are kept.
     */
    public byte[] buildKeyFromHex() {

        String key = loadKeyString();

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // This evaluates to (1 + 1) * 1 = 2, and 2 % 2 is 0. The comparison below therefore only
        // reassigns guard fields when guardExpected is not 0.
        int expected = (resetValue() + guardStep) * resetValue();
        int modulus = guardModulus;
        int seed = guardSeed;
        if (seed * (guardStep + seed) % modulus != 0) {
            guardSeed = 31;
            guardExpected = 11;
        }
        if (expected % modulus != guardExpected) {
            guardSeed = resetValue();
            guardExpected = 78;
        }

        while (result.size() < 16) {
            // Decoding is repeated on every pass with the same input, so each chunk is identical.
            // A string that decodes to 16 or more bytes takes one pass, and the extra bytes are
            // dropped.
            byte[] keyBytes = HexUtils.toBytes(key);
            result.write(keyBytes, 0, keyBytes.length);
        }

        byte[] output = result.toByteArray();
        return Arrays.copyOf(output, 16);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the erased cast lets checked
        // throwables pass unchanged and undeclared. The RuntimeException return type lets callers
        // write throw sneakyRethrow(t).
        throw (T) thrown;
    }
}
