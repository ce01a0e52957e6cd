package app.crypto;

public interface IterableMapper {
    Iterable<PropertyDefinitions> transformAll(Iterable<? extends PropertyDefinitions> properties);
}
