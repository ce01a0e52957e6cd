/*
 * Declares two survey type constants, POSTSTAY and INSTAY.
 */
package done.webee.ui.notification;

public enum SurveyType {
    POSTSTAY, INSTAY
}
