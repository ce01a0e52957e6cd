package app.crypto;

public final class ReaderFailure extends PropertyDefinitions {
    public ReaderFailure() {
        super(PropertyDefinitions.PropertyKind.READER_FAILURE);
    }
}
