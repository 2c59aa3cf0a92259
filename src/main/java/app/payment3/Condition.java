package app.payment3;

/** Tests one value (test). */
public interface Condition extends p60.i_2 {
}
