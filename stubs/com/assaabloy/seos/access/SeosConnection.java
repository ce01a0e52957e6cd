// Stand-in for the mobile-keys SDK (Seos access library): opens sessions over a secure element connection (plain, no secure messaging).
package com.assaabloy.seos.access;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

public class SeosConnection {
    private final SecureElementConnection connection;

    public SeosConnection(SecureElementConnection connection) { this.connection = connection; }

    public Session establishSession(SessionParameters parameters) {
        final Session session = new Session() {
            private SelectionResult selection;
            private boolean open;

            @Override
            public <T> CommandResult<T> execute(Command<T> command) {
                ApduResult r = connection.send(command.toApdu());
                byte[] data = r.getData();
                return new CommandResult<>(r.getStatusWord() == StatusWord.SUCCESS && data.length > 0 ? command.parse(data) : null, r.getStatusWord());
            }

            @Override
            public void reSelect(SessionParameters p) {
                ApduResult r = p.selection == null ? connection.select(com.assaabloy.seos.access.util.SeosConstants.getSeosAppletAid()) : connection.send(p.selection.command());
                if (r.getStatusWord() != StatusWord.SUCCESS) throw new SecureElementException("selection failed: " + r.getStatusWord());
                selection = new SelectionResult(r.getData());
                open = true;
            }

            @Override
            public SelectionResult selectionResult() { return selection; }

            @Override
            public boolean isOpen() { return open; }

            @Override
            public void close() { open = false; }
        };
        session.reSelect(parameters);
        return session;
    }
}
