/*
 * Empty interface that LoyaltyTransactionDetailModel_ implements; it declares no builder methods.
 */
package done.webee.ui.loyalty;

public interface LoyaltyTransactionDetailModelBuilder {
}
