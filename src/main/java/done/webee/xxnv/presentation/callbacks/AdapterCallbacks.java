package done.webee.xxnv.presentation.callbacks;

import done.webee.xxnv.data.skarlet.Component;

/**
 * Receives clicks on the component models of a skarlet page.
 */
public interface AdapterCallbacks {
    void onModelClicked(Component component);
}
