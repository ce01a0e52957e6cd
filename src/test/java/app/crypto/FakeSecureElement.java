package app.crypto;

import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementListener;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A secure element for tests: answers commands from a table (default 9000) and records what it was asked. */
class FakeSecureElement implements SecureElementConnection {
    final Map<String, String> answers = new HashMap<>();
    final List<String> log = new ArrayList<>();
    boolean open, busy;
    int closes;
    UninstallResult uninstallResult = UninstallResult.OK;

    @Override
    public void open() {
        open = true;
        log.add("open");
    }

    @Override
    public void close() {
        open = false;
        closes++;
    }

    @Override
    public boolean isConnectionOpen() {
        return open || busy;
    }

    @Override
    public String getName() {
        return "fake";
    }

    @Override
    public void registerListener(SecureElementListener listener) {
    }

    @Override
    public void unregisterListener(SecureElementListener listener) {
    }

    @Override
    public boolean removeVault() {
        log.add("removeVault");
        return true;
    }

    @Override
    public boolean requiresSelectAid() {
        return true;
    }

    @Override
    public ApduResult select(byte[] aid) {
        return select(aid, false);
    }

    @Override
    public ApduResult select(byte[] aid, boolean force) {
        log.add("select " + Bytes.hex(aid) + (force ? " force" : ""));
        return new ApduResult(Bytes.hex("9000"));
    }

    @Override
    public ApduResult send(ApduCommand command) {
        String hex = Bytes.hex(command.toBytes());
        log.add(hex);
        String answer = answers.getOrDefault(hex, "9000");
        if (answer.equals("throw")) throw new IllegalStateException("card gone");
        return new ApduResult(Bytes.hex(answer));
    }

    @Override
    public UninstallResult uninstall(AsynchronousUninstallParameters parameters) {
        log.add("uninstall " + parameters.commandId);
        if (uninstallResult == null) throw new IllegalStateException("uninstall failed");
        return uninstallResult;
    }
}
