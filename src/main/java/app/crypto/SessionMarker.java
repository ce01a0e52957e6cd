package app.crypto;

/**
 * Marker type adding nothing to SessionState2.
 */
public interface SessionMarker extends SessionState2 {
}
