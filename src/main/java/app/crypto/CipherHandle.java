package app.crypto;

/**
 * Private-key handle; adds no members, so any implementation can be passed where a SessionState2
 * is expected.
 */
public interface CipherHandle extends SessionState2 {

/**
 * Thin wrapper that forwards everything to one KeyExchange built from either a mode and key index
 * or a link and sink.
 */
final class Pair {
	public static final byte MODE_B = 1;
	public static final byte MODE_E = 2;
	public static final byte MODE_C = 3;
	public static final byte MODE_D = 4;
	public static final byte MODE_A = 5;

	private KeyExchange keyExchange;

	public Pair(final byte mode, final short keyIndex) {
		keyExchange = new KeyExchange(mode, keyIndex);
	}

	public Pair(final ChannelLink externalLink, final CipherHandle output) {
		keyExchange = new KeyExchange(externalLink,output);
	}

	public CipherHandle readPipe() {
		return keyExchange.getPeerKey();
	}

	public ChannelLink link() {
		return keyExchange.getOwnKey();
	}

	/**
	 * Closes the underlying exchange; the handle keeps its reference afterwards.
	 */
	public final void close() {
		keyExchange.generate();
	}

}
}
