/*
 * Empty interface declaring no builder methods.
 */
package done.webee.ui.loyalty;

public interface LoyaltyTransactionModelBuilder {
}
