package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.endpointApi.dto.CommandStatus;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosAcknowledgement;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;
import com.google.gson.Gson;

import java.util.Collections;

public abstract class SeosCommandHandler extends CommandHandlerBase {

    public final String sessionKey;
    public final String deviceId;

    private final DeviceCapabilities deviceCapabilities;
    private final SeosElementAccessor seosElementAccessor;
    private final DeviceEventListener deviceEventListener;

    public SeosCommandHandler(String sessionKey, String deviceId,
                              DeviceCapabilities deviceCapabilities, ReaderInfo readerInfo,
                              SeosElementAccessor seosElementAccessor, MobileKeysCallback callback,
                              DeviceEventListener deviceEventListener) {
        super(readerInfo, callback);
        this.sessionKey = sessionKey;
        this.deviceId = deviceId;
        this.deviceCapabilities = deviceCapabilities;
        this.seosElementAccessor = seosElementAccessor;
        this.deviceEventListener = deviceEventListener;
    }

    private void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    private void notifyListener(SeosCommandType commandType) {
        switch (commandType) {
            case ISSUE:
                deviceEventListener.onPropertyReady(new ReaderFailure());
                break;
            case REVOKE:
                deviceEventListener.onPropertyReady(new DefaultFailure());
                break;
            case UPDATE:
                deviceEventListener.onPropertyReady(new UpdateEvent());
                break;
        }
    }

    private String encodeCommandId(String commandId) {
        return SeosCrypto.encrypt(sessionKey, deviceId, commandId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void updateLastSeen() {
        deviceCapabilities.markSeen(deviceId, System.currentTimeMillis());
    }

    public String getCapabilitiesValue() {
        return deviceCapabilities.currentValue();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public abstract ReaderSession buildSession(ReaderInfo readerInfo);

    @Override
    public Response handleCommand(String messageJson) throws ProtocolException {
        SeosCommand command = new Gson().fromJson(messageJson, SeosCommand.class);
        reportProgress(ProgressType.fromCommandType(command.getSeosCommandType()));
        String commandId = encodeCommandId(command.getCommandId());
        // Poll commands wait for the requested interval and acknowledge without response APDUs.
        if (command.getSeosCommandType() == SeosCommandType.POLL) {
            sleepMillis(command.getPollIntervalMillis());
            SeosAcknowledgement emptyAck = new SeosAcknowledgement()
                    .withCommandStatus(CommandStatus.OK)
                    .withResponseApdus(Collections.emptyList());
            return new Response(new Gson().toJson(emptyAck), commandId, getCapabilitiesValue());
        }
        ApduCommandList apduCommands = ApduCommandList.fromHexStrings(command.getSnmpApdus());
        ApduResultList responses = seosElementAccessor.executeScript(apduCommands);
        SeosAcknowledgement ack = new SeosAcknowledgement()
                .withCommandStatus(CommandStatus.OK)
                .withResponseApdus(responses.toHexStrings());
        if (command.getSeosCommandType() == SeosCommandType.UNINSTALL) {
            AsynchronousUninstallParameters params = new AsynchronousUninstallParameters(
                    commandId, new Gson().toJson(ack));
            SecureElementConnection.UninstallResult result = seosElementAccessor.uninstall(params);
            if (result == SecureElementConnection.UninstallResult.ASYNCHRONOUS) {
                throw new ProtocolException(StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253bf), (char) (CharCodesSecondary.value() ^ 0x9482534f)), null);
            }
            if (result != SecureElementConnection.UninstallResult.OK) {
                ack.setCommandStatus(CommandStatus.FAILED);
            }
        }
        notifyListener(command.getSeosCommandType());
        return new Response(new Gson().toJson(ack), commandId, getCapabilitiesValue());
    }
}
