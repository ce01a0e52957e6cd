package app.crypto;

/**
 * Transform whose only contract is returning to its initial state.
 */
public interface BlockTransform {
	void reset();
}
