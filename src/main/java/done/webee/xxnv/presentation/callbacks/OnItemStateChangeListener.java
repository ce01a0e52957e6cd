package done.webee.xxnv.presentation.callbacks;

/**
 * Told when a check box row is checked or unchecked.
 */
public interface OnItemStateChangeListener {
    void onItemStateChange(String itemId, boolean isChecked);
}
