package factory;

/**
 * A factory of the background controller's work, chosen by kind (the controller's is 18).
 */
public final class KindedFactory {
    public final int kind;

    public KindedFactory(int kind) {
        this.kind = kind;
    }
}
