package app.crypto;

public final class DefaultFailure extends PropertyDefinitions {
    public DefaultFailure() {
        super(PropertyDefinitions.PropertyKind.DEFAULT_FAILURE);
    }
}
