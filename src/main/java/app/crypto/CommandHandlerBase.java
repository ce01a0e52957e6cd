package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.session.ReaderSession;

/**
 * Handles the server commands for one reader.
 */
public abstract class CommandHandlerBase {
    public final ReaderInfo readerInfo;
    public final MobileKeysCallback callback;
    /** The stage of the command being handled. */
    public ProgressType progress;

    public CommandHandlerBase(ReaderInfo readerInfo, MobileKeysCallback callback) {
        this.readerInfo = readerInfo;
        this.callback = callback;
    }

    public abstract void updateLastSeen();

    public abstract ReaderSession buildSession(ReaderInfo readerInfo);

    public abstract Response handleCommand(String messageJson) throws ProtocolException;

    public void reportProgress(ProgressType type) {
        progress = type;
    }
}
