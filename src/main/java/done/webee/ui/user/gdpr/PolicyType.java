/*
 * Enumerates seven policy kinds as plain constants named in lower snake case.
 */
package done.webee.ui.user.gdpr;

public enum PolicyType {
    term_of_use,
    privacy_policy,
    hosting_region,
    data_processing,
    marketing_opt_in,
    information_text,
    push_notification
}
