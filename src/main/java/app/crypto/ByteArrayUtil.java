package app.crypto;

public class ByteArrayUtil
{
	/**
	 * Masking the low byte stops sign extension, e.g. 0x12 and (byte)0xFF give 0x12FF rather than
	 * 0x11FF.
	 */
	public static final short makeShort(byte highByte,byte lowByte)
	{
		return (short)(((short)highByte<<8)+((short)lowByte&(short)0xff));
	}
	/**
	 * Returns 0 on equal ranges, otherwise -1 or 1 from the first differing byte, compared as
	 * signed bytes.
	 */
	public static final byte compareBytes(byte src[],short src_offset,byte dest[],short dest_offset,short length)
	{
		byte compareValue=1;
		// A negative length throws before any array access.
		if(length<0)
		{
			throw new ArrayIndexOutOfBoundsException();
		}
		if(length!=0)
		{
			// Touches the last byte of both ranges; the values are unused.
			byte sourceByte=src[src_offset+length-1];
			byte destinationByte=dest[dest_offset+length-1];
		}
		for(short i=0;i<length;++i)
		{
			if(src[src_offset+i]!=dest[dest_offset+i])
			{
				compareValue=(byte)(src[src_offset+i]<dest[dest_offset+i]?-1:1);
				return compareValue;
			}
		}
		return 0;
	}
	public static final short readShort(byte[] src,short offset)
	{
		return (short)((((short)src[offset])<<8)+((short)src[offset+ 1]&(short)0xff));
	}
	public static final short writeShort(byte[] dest,short offset,short intData)
	{
		dest[offset]=(byte)(intData>>8);
		dest[offset+ 1]=(byte)(intData);
		return (short)(offset+(short)2);
	}
	public static final short moveBytes(byte[] src,short src_offset,byte[] dest,short dest_offset,short length)
	{
		// Create a temporary buffer of length bytes.
		byte tempBuffer[]=new byte[(short)(length+ 0)];
		int tmpOffset=0;
		for(int i=src_offset;i<src_offset+length;++i,++tmpOffset)
		{
			tempBuffer[tmpOffset]=src[i];
		}
		tmpOffset=dest_offset;
		for(int i=0;i<length+ 0;++i,++tmpOffset)
		{
			dest[tmpOffset]=tempBuffer[i];
			tempBuffer[i]=0;// Clear temp data.
		}
		// Returns the offset just past the written bytes, e.g. dest_offset 4 and length 3 give 7.
		return (short)(dest_offset+(short)length);
	}
	/**
	 * Copies the specified number of bytes from the source byte array,
	 * starting at the specified offset, to the destination byte array,
	 * starting at the specified offset.
	 *
	 * @param src the source array
	 * @param src_offset the starting offset in the source array
	 * @param dest the destination array
	 * @param dest_offset the starting offset in the destination array
	 * @param length the number of bytes to be copied
	 * @return destination offset plus bytes copied.
	 */
	public static final short copyBytes(byte[] src,short src_offset,byte[] dest,short dest_offset,short length)
	{
		return (short)moveBytes(src,src_offset,dest,dest_offset,length);
	}
	// New byte array of the given length; the memory type is not used.
	public static final byte[] allocate(short length,byte memoryType)
	{
		return new byte[length];
	}
	public static final short fillBytes(byte[] bArray,short bOff,short length,byte value)
	{
		if(length<0)
		{
			throw new ArrayIndexOutOfBoundsException();
		}
		while(length>0)
		{
			bArray[bOff++]=value;
			--length;
		}
		// length is 0 after the loop, so this is the offset just past the filled range.
		return (short)(bOff+(short)length);
	}
	
}
