package app.crypto;

public final class DefaultCategory extends PropertyDefinitions {
    public DefaultCategory() {
        super(PropertyDefinitions.PropertyKind.CATEGORY);
    }
}
