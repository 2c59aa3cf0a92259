package xi;

/** Makes close guards for ML Kit resources; their clean-up runs on the given cleaner. */
public final class b_2 {
    public final a_2 cleaner;

    public b_2(a_2 cleaner) {
        this.cleaner = cleaner;
    }
}
