package app.providers;

/**
 * A provider chosen by kind, held until its holder asks for the value.
 */
public final class ProviderFunction {

    public final int kind;

    public ProviderFunction(int kind) {
        this.kind = kind;
    }
}
