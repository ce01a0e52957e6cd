/*
 * Checked exception whose message the fragments show to the user as a warning.
 */
package done.webee.xxnv.presentation.dynamic.exception;

public class SectionValidationException extends Exception {
    public SectionValidationException(String errorText) {
        super(errorText);
    }
}
