// Stand-in for the mobile-keys SDK (Seos access library): a session with one credential.
package com.assaabloy.seos.access;

import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

public interface Session {
    <T> CommandResult<T> execute(Command<T> command);

    void reSelect(SessionParameters parameters);

    SelectionResult selectionResult();

    boolean isOpen();

    void close();
}
