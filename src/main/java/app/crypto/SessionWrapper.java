package app.crypto;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.SessionBase;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionWrapper implements Session, SessionBase {

    private static final Logger LOG = LoggerFactory.getLogger(SessionWrapper.class);

    private final SecureElementConnection connection;
    private final Session session;
    private boolean open;

    public SessionWrapper(SecureElementConnection connection, Session session) {
        this.connection = connection;
        this.session = session;
        open = true;
    }

    private void ensureOpen() {
        if (!isSessionOpen()) {
            throw new ApiException(InternalErrorCode.API_SESSION_CLOSED);
        }
    }

    @Override
    public void reSelect(SessionParameters sessionParameters) {
        ensureOpen();
        this.session.reSelect(sessionParameters);
    }

    @Override
    public boolean isOpen() {
        return isSessionOpen();
    }

    @Override
    public void close() {
        if (!isSessionOpen()) {
            return;
        }
        open = false;
        this.session.close();
        this.connection.close();
    }

    @Override
    public <T> CommandResult<T> execute(final Command<T> command) {
        ensureOpen();
        return session.execute(command);
    }

    @Override
    public SelectionResult selectionResult() {
        ensureOpen();
        return session.selectionResult();
    }

    @Override
    public boolean isSessionOpen() {
        return open && session.isOpen();
    }
}
