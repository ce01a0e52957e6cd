/*
 * Lists custom field kinds; only a checkbox kind is defined.
 */
package done.webee.ui.service_detail;

public enum CustomFieldType {
    CHECKBOX
}
