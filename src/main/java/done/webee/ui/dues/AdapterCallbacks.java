/*
 * Lets the dues header report a payment button tap to its screen.
 */
package done.webee.ui.dues;

import java.io.Serializable;

public interface AdapterCallbacks extends Serializable {
    void onPaymentButtonClicked();
}
