package app.crypto;

public final class DefaultCategory extends PropertyBase {
    public DefaultCategory() {
        super(PropertyDefinitions.PropertyKind.CATEGORY);
    }
}
