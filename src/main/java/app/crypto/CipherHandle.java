package app.crypto;

/**
 * Thin wrapper that forwards everything to one KeyExchange built from either a mode and key index
 * or a link and sink.
 */
public final class CipherHandle {
	public static final byte MODE_B = 1;
	public static final byte MODE_E = 2;
	public static final byte MODE_C = 3;
	public static final byte MODE_D = 4;
	public static final byte MODE_A = 5;

	private KeyExchange keyExchange;

	public CipherHandle(final byte mode, final short keyIndex) {
		keyExchange = new KeyExchange(mode, keyIndex);
	}

	public CipherHandle(final ChannelLink externalLink, final ByteSink output) {
		keyExchange = new KeyExchange(externalLink,output);
	}

	public ByteSink readPipe() {
		return keyExchange.sink();
	}

	public ChannelLink link() {
		return keyExchange.link();
	}

	/**
	 * Closes the underlying exchange; the handle keeps its reference afterwards.
	 */
	public final void close() {
		keyExchange.close();
	}

}
