package app.crypto;

import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

import org.bouncycastle.crypto.Digest;

/**
 * Adapter mapping a hash mode to a digest implementation.
 */
public class HashAdapter extends DigestBase {
	private Digest digest;
	private byte mode;

	public HashAdapter(byte mode) {
		this.mode = mode;
		GeneralDigest bcDigest = null;
		// Only modes 1 to 4 have a digest; any other mode raises cipher fault 3, leaving digest
		// unset.
		switch (mode) {
			case 3: bcDigest = new RIPEMD160Digest(); break;
			case 2: bcDigest = new MD5Digest(); break;
			case 4: bcDigest = new SHA256Digest(); break;
			case 1: bcDigest = new SHA1Digest(); break;
			default:
				ErrorSignal.fail((short) 3);
				return;
		}
		this.digest = bcDigest;
	}

	@Override
	public void reset() {
		digest.reset();
	}

	@Override
	public byte getMode() {
		return this.mode;
	}

	@Override
	public byte getLength() {
		// Size in bytes; the byte cast assumes digests no larger than 127 bytes.
		return (byte) digest.getDigestSize();
	}

	@Override
	public void update(byte[] data, short offset, short length) {
		digest.update(data, offset, length);
	}

	@Override
	public short finish(byte[] data, short offset, short length, byte[] out, short outOffset) {
		// Process the final part of the input
		digest.update(data, offset, length);
		// Perform the final digest operation
		// doFinal returns the number of bytes written
		return (short) digest.doFinal(out, outOffset);
	}
}
