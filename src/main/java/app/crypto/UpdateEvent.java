package app.crypto;

public final class UpdateEvent extends PropertyDefinitions {
    public UpdateEvent() {
        super(PropertyDefinitions.PropertyKind.UPDATE);
    }
}
