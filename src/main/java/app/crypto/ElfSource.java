/*
 * Declares one accessor, getReporter, which returns a DeviceEventListener.
 */
package app.crypto;

public interface ElfSource {
    DeviceEventListener getReporter();
}
