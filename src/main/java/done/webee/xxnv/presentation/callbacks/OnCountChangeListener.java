package done.webee.xxnv.presentation.callbacks;

/**
 * Told when a counter row goes up or down by one.
 */
public interface OnCountChangeListener {
    void onCountChange(String id, boolean isPlus);
}
