package app.crypto;

public final class DefaultFailure extends PropertyBase {
    public DefaultFailure() {
        super(PropertyDefinitions.PropertyKind.DEFAULT_FAILURE);
    }
}
