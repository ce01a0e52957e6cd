package app.crypto;

public interface Visitor {
    BaseNode visit(Segment segment);
}
