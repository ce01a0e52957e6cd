package app.crypto;

/**
 * Supplies the numeric value a record node is built from.
 */
public interface Context2 {
    int getValue();
}
