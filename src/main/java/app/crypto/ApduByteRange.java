package app.crypto;

public class ApduByteRange {

	// copied bytes
	public byte[] data;

// equality
	@Override
	public final boolean equals(Object other) {
		if (other == null) return false;
		if (other instanceof ApduByteRange) {
			byte[] b = ((ApduByteRange) other).data;
			// Ranges of different length are never equal, so the byte compare runs only on equal
			// lengths.
			if (b.length != data.length) return false;

			return (ByteArrayUtil.compareBytes(b, (short) 0, data, (short) 0, (short) data.length) == 0);
		}
		return false;
	}

// range copy into external
	public final byte copyInto(byte[] out, short offset) {
		ByteArrayUtil.copyBytes(data, (short) 0, out, offset, (short) data.length);
		// The cast is lossless because the constructor caps the length at 16.
		return (byte) data.length;
	}

// prefix checks; startsWith compares the first 5 bytes of both
	public final boolean startsWith(ApduByteRange prefix) {
		if (prefix == null) return false;
		// Compares exactly five bytes, which the constructor guarantees both ranges have.
		return ByteArrayUtil.compareBytes(data, (short) 0, prefix.data, (short) 0, (short) 5) == 0;
	}

	public final boolean prefixMatches(byte[] prefix, short prefixOff, byte len) {
		// Rejects a prefix longer than the stored range before comparing.
		if (len > data.length) return false;
		return ByteArrayUtil.compareBytes(prefix, prefixOff, data, (short) 0, len) == 0;
	}

	public final boolean matchesExact(byte[] buf, short off, byte len) {
		return len == data.length && (ByteArrayUtil.compareBytes(buf, off, data, (short) 0, len) == 0);
	}

	public ApduByteRange(byte[] buf, short off, byte len) {
		// Accepts lengths from 5 to 16 inclusive; anything outside raises value fault 1.
		if (len < ((byte) 0x05) || len > ((byte) 0x10)) {
			ErrorSignal.fail((short) 0x0001);
		}
		data = new byte[len];
		// simple copy in
		ByteArrayUtil.copyBytes(buf, off, data, (short) 0, len);
	}

// copy subrange; a length of 0 copies to the end; returns copied length
	public final byte copyRange(short from, byte[] out, short outOff, byte len2) {
		short copyLen = len2;
		// For example, from 3 on a 10-byte range copies 7 bytes.
		if (len2 == (byte) 0x0000) copyLen = (short) (data.length - from);
		ByteArrayUtil.copyBytes(data, from, out, outOff, copyLen);
		return (byte) copyLen;
	}
}
