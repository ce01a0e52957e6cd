package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;

public class SessionProvider implements Migrator {
    private final MobileKeysCallback callback;

    private final SeosElementAccessor context;
    public SessionProvider(SeosElementAccessor context, MobileKeysCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public MigrationOutcome run() {
        new ReadbackUploader(context).upload();
        return new CallbackWrapper(callback);
    }
}
