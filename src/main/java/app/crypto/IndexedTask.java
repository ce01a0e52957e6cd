/*
 * Defers a RetryCoordinator.retry call for a fixed owner and index until run is called.
 */
package app.crypto;

public final class IndexedTask implements Runnable {

    public final RetryCoordinator owner;
    public final int index;

    public IndexedTask(RetryCoordinator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        // Index 3 becomes retry(owner, 2).
        RetryCoordinator.retry(owner, index - 1);
    }

}
