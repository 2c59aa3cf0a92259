package m9;

/** A converter picked by kind; HttpRequestData keeps the kind 1 one as its CONVERTER. */
public final class Converter {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }
}
