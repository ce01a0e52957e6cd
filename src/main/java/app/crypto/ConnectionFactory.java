package app.crypto;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import java.util.List;
import java.util.Queue;

public interface ConnectionFactory {
    KeyMigrationTask createConnection(MobileKeysCallback callback, final ReaderInfo readerInfo, final ApiSessionConfig config, final DeviceCapabilities deviceProperties, final Queue<PendingCommand> pendingCommands,
                              final List<? extends ApplicationProperty> initialApplicationProperties);

    KeyMigrationTask createDefaultConnection();
}
