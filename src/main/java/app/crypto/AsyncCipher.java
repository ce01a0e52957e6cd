/*
 * Runs each CipherCore operation on the shared cipher singleton as a task on one private
 * single-thread executor, and blocks the caller until that task finishes, so tasks from concurrent
 * callers execute one at a time in submission order. Most methods wrap one singleton call in a
 * local Callable. processAsync and flushAsync instead bind a callback to a range and then drive
 * processChunk, which swaps the singleton's current range while the callback runs. Exceptions
 * escaping a task, and interrupts while waiting, reach callers as ErrorReporter exceptions thrown
 * by submitAndWait.
 */
package app.crypto;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncCipher implements CipherCore {

    private final ExecutorService executor;

    public AsyncCipher() {
        // Initialises the singleton before any task from this instance can be submitted.
        CipherSingleton.initialize();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Runs on the calling thread with no executor hop; the async tasks call it so that the binding
     * happens on the worker thread.
     */
    public static ApduByteRange bindCallback(AsyncCipher cipher, ApduByteRange range, DataCallback callback) {
        return cipher.bindCallbackLocked(range, callback);
    }

    /**
     * Registers the callback for the range with the singleton and returns that same range; a null
     * callback is first passed to ErrorReporter.report with code 1.
     */
    private ApduByteRange bindCallbackLocked(ApduByteRange range, DataCallback callback) {
        if (callback == null) {
            ErrorReporter.report((short) 1);
        }
        CipherSingleton.getInstance().bind(range, callback);
        return range;
    }

    /**
     * Makes range the singleton's current state while its bound callback consumes the data, and
     * the finally block restores the prior state even if the callback throws. Any Exception is
     * reported with code 0x6444 rather than propagated, and the range is returned either way.
     */
    private ApduByteRange processChunk(ApduByteRange range, byte[] data, short offset, byte flag) {
        ApduByteRange previous = CipherSingleton.getInstance().currentState();
        try {
            CipherSingleton.getInstance().setState(range);
            DataCallback callback = CipherSingleton.getInstance().callbackFor(range);
            if (callback == null) {
                ErrorReporter.report((short) 4);
            }
            callback.onData(data, offset, flag);
        } catch (Exception e) {
            ErrorReporter.report((short) 0x6444);
        } finally {
            CipherSingleton.getInstance().setState(previous);
        }
        return range;
    }

    public static ApduByteRange processChunkStatic(AsyncCipher cipher, ApduByteRange range, byte[] data, short offset, byte flag) {
        return cipher.processChunk(range, data, offset, flag);
    }

    @Override
    public void reset() {
        class ResetTask implements Callable<Void> {
            @Override
            public Void call() {
                CipherSingleton.getInstance().reset();
                return null;
            }
        }

        submitAndWait(executor, new ResetTask());
    }

    @Override
    public ChannelBase fetchState(ApduByteRange range) {
        class FetchStateTask implements Callable<ChannelBase> {
            @Override
            public ChannelBase call() {
                return CipherSingleton.getInstance().fetchState(range);
            }
        }

        return submitAndWait(executor, new FetchStateTask());
    }

    @Override
    public KeyInfo fetchInfo(CipherService service) {
        class FetchInfoTask implements Callable<KeyInfo> {
            @Override
            public KeyInfo call() {
                return CipherSingleton.fetchInfo(service);
            }
        }

        return submitAndWait(executor, new FetchInfoTask());
    }

    @Override
    public ApduByteRange processAsync(ApduByteRange range, DataCallback callback, byte[] data, short offset, byte flag) {
        // Bind the callback, then feed it the data on the executor thread
        return submitAndWait(executor, new Callable<ApduByteRange>() {
            @Override
            public ApduByteRange call() {
                // Binding must come first, since processChunk looks the callback up by range and
                // reports code 4 when none is bound.
                bindCallback(AsyncCipher.this, range, callback);
                return processChunkStatic(AsyncCipher.this, range, data, offset, flag);
            }
        });
    }

    @Override
    public KeyInfo fetchHeader(ApduByteRange range) {
        class FetchHeaderTask implements Callable<KeyInfo> {
            @Override
            public KeyInfo call() {
                return CipherSingleton.fetchHeader(range);
            }
        }

        return submitAndWait(executor, new FetchHeaderTask());
    }

    @Override
    public ApduByteRange processBlock(byte[] data, short offset, byte flag) {
        class ProcessBlockTask implements Callable<ApduByteRange> {
            @Override
            public ApduByteRange call() {
                return CipherSingleton.processBlock(data, offset, flag);
            }
        }
        return submitAndWait(executor, new ProcessBlockTask());
    }

    @Override
    public void setMode(byte mode) {
        class SetModeTask implements Callable<Void> {
            @Override
            public Void call() {
                CipherSingleton.setMode(mode);
                return null;
            }
        }

        submitAndWait(executor, new SetModeTask());
    }

    @Override
    public ApduByteRange flushAsync(ApduByteRange range, DataCallback callback) {
        // Bind the callback and feed it empty data; already on the executor thread
        return submitAndWait(executor, new Callable<ApduByteRange>() {
            @Override
            public ApduByteRange call() {
                bindCallback(AsyncCipher.this, range, callback);
                // A fresh zero-length array with offset 0 and flag 0 gives the callback no bytes.
                return processChunkStatic(AsyncCipher.this, range, new byte[0], (short) 0, (byte) 0);
            }
        });
    }

    @Override
    public void shutdown() {
        // reset() finishes as its own task before the shutdown task is submitted, so the singleton
        // is reset before it shuts down.
        reset();
        class ShutdownTask implements Callable<Void> {
            @Override
            public Void call() {
                CipherSingleton.getInstance().shutdown();
                return null;
            }
        }

        submitAndWait(executor, new ShutdownTask());
    }

    @Override
    public KeyInfo fetchDetails(CipherService service) {
        class FetchDetailsTask implements Callable<KeyInfo> {
            @Override
            public KeyInfo call() {
                return CipherSingleton.fetchDetails(service);
            }
        }

        return submitAndWait(executor, new FetchDetailsTask());
    }

    /**
     * Blocks on Future.get until the worker has run the task; an interrupt while waiting and any
     * exception from the task both become an ErrorReporter with code 0x6F00.
     */
    public <T> T submitAndWait(ExecutorService service, Callable<T> callable) {
        Future<T> future = service.submit(callable);
        try {
            return future.get();
        } catch (InterruptedException e) {
            throw new ErrorReporter((short) 0x6F00);
        } catch (ExecutionException e) {
            throw new ErrorReporter((short) 0x6F00);
        }
    }
}
