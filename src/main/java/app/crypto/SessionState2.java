package app.crypto;

/**
 * State passed to a cipher when it is started.
 */
public interface SessionState2 {
	/**
	 * Returns the mode byte of this state.
	 * 
	 * @return the mode
	 */
	byte getMode();
	
	/**
	 * Returns the length of this state.
	 * 
	 * @return the length
	 */
	short getLength();
	
	/**
	 * Determines if the state is ready for use.
	 * 
	 * @return <code>true</code> if the state is ready,
	 *         <code>false</code> otherwise
	 */
	boolean isReady();
	
	/**
	 * Resets this state.
	 */
	void reset();
}
