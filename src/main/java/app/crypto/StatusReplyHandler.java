package app.crypto;

public final class StatusReplyHandler extends PropertyDefinitions {
    public StatusReplyHandler() {
        super(PropertyDefinitions.PropertyKind.KEY);
    }
}
