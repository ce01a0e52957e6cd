package app.crypto;

/**
 * Has no members; it serves only as a type tag.
 */
public interface Marker {
	
}
