package j0;

/** A wanted feature needs a use case the session lacks: a names the use cases, b is the feature. */
public final class d_2 extends e_2 {
    public final String a;
    public final g0.a_2 b;

    public d_2(String a, g0.a_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "UseCaseMissing(requiredUseCases=" + a + ", featureRequiring=" + b + ")";
    }
}
