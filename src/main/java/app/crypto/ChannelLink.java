/*
 * Adds no members to the session state; ChannelCipher extends it, and KeyExchange uses it as the
 * type of its own-key handle.
 */
package app.crypto;

public interface ChannelLink extends SessionState2 {

}
