package app.crypto;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

import org.bouncycastle.crypto.params.KeyParameter;

public abstract class BlockCipher
{
	public abstract byte getMode();
	/**
	 * Sets up this cipher with the given session state and cipher type.
	 *
	 * @param sessionState
	 *            the SessionState2 to use.
	 * @param cipherType
	 *            the cipher type.
	 */
	public abstract void start(SessionState2 sessionState, byte cipherType);
	/**
	 * Sets up this cipher with the given session state, cipher type and
	 * additional parameter bytes.
	 *
	 * @param sessionState the SessionState2 to use.
	 * @param cipherType the cipher type.
	 * @param params the parameter buffer.
	 * @param paramsOffset offset of the parameters in the buffer.
	 * @param paramsLength length of the parameters.
	 */
	public abstract void start(SessionState2 sessionState, byte cipherType, byte[] params, short paramsOffset, short paramsLength);
	/**
	 * Processes input bytes into the output buffer.
	 *
	 * @param inBuff the input buffer.
	 * @param inOffset buffer offset of first byte to be processed.
	 * @param inLength the number of input bytes to be transformed.
	 * @param outBuff the output buffer.
	 * @param outOffset buffer offset of first processed output byte.
	 */
	public abstract short finish(byte[] inBuff, short inOffset, short inLength, byte[] outBuff, short outOffset);
	/**
	 *
	 * @see #finish
	 */
	public abstract short update(byte[] inBuff, short inOffset, short inLength, byte[] outBuff, short outOffset);
	/**
	 * An AES-CBC cipher (type 13) set up to encrypt with the key of the authenticated key exchange.
	 */
	public static BlockCipher encrypt(SetupAkeKey akeKey)
	{
		byte[] keyBytes=akeKey.key();
		ProtocolStateImpl key=new ProtocolStateImpl(TYPE_FIFTEEN,(short)(keyBytes.length*8));
		key.setParams(new KeyParameter(keyBytes));
		BlockCipher cipher=create(TYPE_THIRTEEN,false);
		cipher.start(key,(byte)2);
		return cipher;
	}
	public final static byte TYPE_ONE=1;
	/**
	 * TYPE_ONE_B and TYPE_TWO_B share values with TYPE_ONE and TYPE_TWO, so only one name per
	 * value can be a case label.
	 */
	public final static byte TYPE_ONE_B=1;
	public final static byte TYPE_TWO=2;
	public final static byte TYPE_THREE=3;
	public final static byte TYPE_FOUR=4;
	public final static byte TYPE_FIVE=5;
	public final static byte TYPE_SIX=6;
	public final static byte TYPE_SEVEN=7;
	public final static byte TYPE_EIGHT=8;
	public final static byte TYPE_NINE=9;
	public final static byte TYPE_TEN=10;
	public final static byte TYPE_ELEVEN=11;
	public final static byte TYPE_TWELVE=12;
	public final static byte TYPE_THIRTEEN=13;
	public final static byte TYPE_FOURTEEN=14;
	public final static byte TYPE_FIFTEEN=15;
	public final static byte TYPE_TWO_B=2;
	// Creates the cipher for the given type; unknown types signal an error
	// and yield null.
	public static final BlockCipher create(byte block_cipher_type,boolean packedMode)
	{
		BlockCipher blockCipher=null;
		// Types 1 to 8, 13 and 14 build a CipherSuite; 9 to 12 and 15 build a CipherVariant.
		switch(block_cipher_type)
		{
		case TYPE_ONE:
			blockCipher=new CipherSuite(TYPE_ONE);
			break;
		case TYPE_FIVE:
			blockCipher=new CipherSuite(TYPE_FIVE);
			break;
		case TYPE_TWO:
			blockCipher=new CipherSuite(TYPE_TWO);
			break;
		case TYPE_THREE:
			blockCipher=new CipherSuite(TYPE_THREE);
			break;
		case TYPE_FOUR:
			blockCipher=new CipherSuite(TYPE_FOUR);
			break;
		case TYPE_SIX:
			blockCipher=new CipherSuite(TYPE_SIX);
			break;
		case TYPE_SEVEN:
			blockCipher=new CipherSuite(TYPE_SEVEN);
			break;
		case TYPE_EIGHT:
			blockCipher=new CipherSuite(TYPE_EIGHT);
			break;
		case TYPE_THIRTEEN:
			blockCipher=new CipherSuite(TYPE_THIRTEEN);
			break;
		case TYPE_FOURTEEN:
		   blockCipher=new CipherSuite(TYPE_FOURTEEN);
			break;
		case TYPE_NINE:
			blockCipher=new CipherVariant(block_cipher_type);
			break;
		case TYPE_TEN:
         blockCipher=new CipherVariant(block_cipher_type);
			break;
		case TYPE_ELEVEN:
         blockCipher=new CipherVariant(block_cipher_type);
			break;
		case TYPE_TWELVE:
         blockCipher=new CipherVariant(block_cipher_type);
			break;
		case TYPE_FIFTEEN:
         blockCipher=new CipherVariant(block_cipher_type);
			break;
		// Covers 0 and every value above 15; if ErrorSignal.fail returns, the caller receives
		// null.
		default:
			ErrorSignal.fail(StatusException.errorCode5);
			break;
		}
		return blockCipher;
	}
}
