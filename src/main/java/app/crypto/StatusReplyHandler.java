package app.crypto;

public final class StatusReplyHandler extends Bundle2 {
    public StatusReplyHandler() {
        super(Item2.Status.KEY);
    }
}
