package app.crypto;

/**
 * Adds no members; any implementation can be passed where a SessionState2 is expected.
 */
public interface CipherHandle extends SessionState2 {
	
}
