package done.webee.xxnv.presentation.callbacks;

/**
 * Told the amount to add to (or, when negative, take from) the running price.
 */
public interface OnPriceUpdateListener {
    void onPriceUpdate(double price);
}
