/*
 * Declares decoding an encoded string back to text with a single char key.
 */
package app.crypto;

public abstract class AbstractStringDecoder {

	public abstract String decode(String in, char key);
	
}
