package app.payment3;

/** Tests two values together (test). */
public interface PairCondition extends p60.d_2 {
}
