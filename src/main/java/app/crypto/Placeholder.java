/*
 * Declares an empty final class with no members or behavior.
 */
package app.crypto;

public final class Placeholder {
}
