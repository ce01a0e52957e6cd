package app.crypto;

public abstract class CharDecoder {

    public abstract String decode(String encoded, char seed, char key);

}
