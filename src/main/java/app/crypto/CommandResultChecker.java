package app.crypto;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.commands.CommandResult;

public final class CommandResultChecker {
    private CommandResultChecker() {
    }

    /** Throws with the message when the command did not succeed. */
    public static void checkResult(CommandResult<?> result, String message) {
        if (result.statusWord() != StatusWord.SUCCESS) throw new SecureElementException(message + result.statusWord());
    }
}
