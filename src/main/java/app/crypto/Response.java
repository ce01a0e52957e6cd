package app.crypto;

/**
 * The answer to a server command: the acknowledgement JSON, the sealed command id and the
 * device capabilities.
 */
public final class Response {
    public final String json;
    public final String commandId;
    public final String capabilities;

    public Response(String json, String commandId, String capabilities) {
        this.json = json;
        this.commandId = commandId;
        this.capabilities = capabilities;
    }
}
