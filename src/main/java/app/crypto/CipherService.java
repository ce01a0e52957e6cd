/*
 * Getter-only contract for a service's key and settings, passed to the cipher's info and details
 * lookups.
 */
package app.crypto;

public interface CipherService {
    byte getVersion();

    byte[] getKey();

    int getCount();

    short getOffset();

    byte getFlags();

    byte getMode();

    byte getStatus();
}
