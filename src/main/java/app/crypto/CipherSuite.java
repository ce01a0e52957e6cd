package app.crypto;

import org.bouncycastle.crypto.modes.CBCBlockCipher;

import org.bouncycastle.crypto.BufferedBlockCipher;

import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class CipherSuite extends BlockCipher {
	public boolean initialized;
	public byte mode;
	public BufferedBlockCipher engine;

	public CipherSuite(byte mode) {
		this.mode = mode;
	}

	/**
	 * Checks run in order: null or not ready gives CODE_2, a state other than ProtocolStateImpl
	 * gives CODE_1.
	 */
	private void initEngine(SessionState2 engine) {
		if (engine == null) {
			ErrorSignal.fail(ErrorSignal.CODE_2);
		}
		if (!engine.isReady()) {
			ErrorSignal.fail(ErrorSignal.CODE_2);
		}
		if (!(engine instanceof ProtocolStateImpl)) {
			ErrorSignal.fail(ErrorSignal.CODE_1);
		}

		final ProtocolStateImpl key = (ProtocolStateImpl) engine;

		// modes 1-4 and 13 chain the blocks, modes 5-8 and 14 do not
		switch (mode) {
		case 1:
			this.engine = new BufferedBlockCipher( new CBCBlockCipher(key.createEngine()));
			break;
		case 2:
			this.engine = new PaddedBufferedBlockCipher( new CBCBlockCipher(key.createEngine()),
					new ZeroBytePadding());
			break;
		case 3:
			this.engine = new PaddedBufferedBlockCipher( new CBCBlockCipher(key.createEngine()),
					new ISO7816d4Padding());
			break;
		case 4:
			this.engine = new PaddedBufferedBlockCipher( new CBCBlockCipher(key.createEngine()),
					new PKCS7Padding());
			break;
		case 5:
			// Modes 5 to 8 use the key cipher directly, with no chaining.
			this.engine = new BufferedBlockCipher( key.createEngine());
			break;
		case 6:
			this.engine = new PaddedBufferedBlockCipher( key.createEngine(),
					new ZeroBytePadding());
			break;
		case 7:
			this.engine = new PaddedBufferedBlockCipher( key.createEngine(),
					new ISO7816d4Padding());
			break;
		case 8:
			this.engine = new PaddedBufferedBlockCipher( key.createEngine(),
					new PKCS7Padding());
			break;
		case 13:
			this.engine = new BufferedBlockCipher( new CBCBlockCipher(key.createEngine()));
			break;
		case 14:
			// Mode 14 builds an engine but then always fails with CODE_3, so it cannot be used.
			this.engine = new BufferedBlockCipher( key.createEngine());
			ErrorSignal.fail(ErrorSignal.CODE_3);
			break;
		default:
			ErrorSignal.fail(ErrorSignal.CODE_3);
		}
	}

	@Override
	public void start(SessionState2 engine, byte flags, byte[] content,
			short offset, short length) {
		switch (mode) {
		case 1:
		case 2:
		case 3:
		case 4:
			// CBC modes 1 to 4 accept only an 8-byte IV.
			if (length != 8) {
				ErrorSignal.fail(ErrorSignal.CODE_1);
			}
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			// Modes 5 to 8 take no IV, so this overload always fails for them.
			ErrorSignal.fail(ErrorSignal.CODE_1);
			break;
		}
		initEngine(engine);
		// The IV is copied so later changes to content do not affect the engine.
		byte[] iv = ByteArrayUtil.allocate(length, (byte) 1);
		ByteArrayUtil.copyBytes(content, offset, iv, (short) 0, length);
		// flags equal to 2 selects encryption; any other value selects decryption.
		this.engine.init((flags == 2),
				new ParametersWithIV( ((ProtocolStateImpl) engine).getParams(), iv));
		initialized = true;
	}

	@Override
	public byte getMode() {
		return mode;
	}

	@Override
	public void start(SessionState2 engine, byte flags) {
		initEngine(engine);
		this.engine.init((flags == 2),
				((ProtocolStateImpl) engine).getParams());
		initialized = true;
	}

	@Override
	public short finish(byte[] src, short offset, short length, byte[] dst,
			short pos) {
		if (!initialized) {
			ErrorSignal.fail(ErrorSignal.CODE_4);
		}
		short outputLength = (short) engine.processBytes(src, offset, length,
				dst, pos);
		try {
			// doFinal writes after the bytes processBytes produced; the sum is the total, e.g. 16
			// + 8 = 24 bytes.
			return (short) (engine.doFinal(dst,
					pos + outputLength) + outputLength);
		} catch (Exception e) {
			// Padding or length errors from doFinal are reported as CODE_5.
			ErrorSignal.fail(ErrorSignal.CODE_5);
			// Unreachable, since fail always throws.
			return -1;
		}
	}

	@Override
	public short update(byte[] src, short offset, short length, byte[] dst,
			short pos) {
		// Fails with CODE_4 if neither start method has run.
		if (!initialized) {
			ErrorSignal.fail(ErrorSignal.CODE_4);
		}
		return (short) engine.processBytes(src, offset, length,
				dst, pos);
	}
}
