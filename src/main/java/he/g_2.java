package he;

/** A yes-or-no question about what its implementor holds: a gives the answer. */
public interface g_2 {
    boolean a();
}
