package app.math;

public abstract class DoubleUtil {

  public static final long ZERO_BITS = Double.doubleToRawLongBits(0.0d);
  public static final long NEG_ZERO_BITS = Double.doubleToRawLongBits(-0.0d);

  // Results are unused.
  static {
    Float.floatToRawIntBits(0.0f);
    Float.floatToRawIntBits(-0.0f);
    Double.longBitsToDouble(4368491638549381120L);
    Double.longBitsToDouble(4503599627370496L);
  }

  /**
   * Returns true within one ulp of zero on the bit level or when |val| <= 1e-50.
   */
  public static boolean isNearZero(double val) {
    return isNear(0.0d, val);
  }

  // NaN is only checked once the bit distance is found to be within one ulp;
  // otherwise the absolute difference decides.
  private static boolean isNear(double expected, double actual) {
    long expectedRaw = Double.doubleToRawLongBits(expected);
    long actualRaw = Double.doubleToRawLongBits(actual);
    boolean withinUlp;
    if ((0x8000000000000000L & (expectedRaw ^ actualRaw)) != 0) {
      // expected sign differs from actual sign: measure both from their zeros
      long upper;
      long lower;
      if (actualRaw < expectedRaw) {
        upper = expectedRaw - ZERO_BITS;
        lower = actualRaw - NEG_ZERO_BITS;
      } else {
        upper = actualRaw - ZERO_BITS;
        lower = expectedRaw - NEG_ZERO_BITS;
      }
      // Example: expected 0.0 and actual -Double.MIN_VALUE give upper 0 and lower 1, which is
      // within one ulp.
      withinUlp = !(upper > 1 || lower > 1 - upper);
    } else {
      // Both on same side - is actualRaw within 1 ulp of expected
      withinUlp = Math.abs(expectedRaw - actualRaw) <= 1;
    }
    if (withinUlp && expected == expected && actual == actual) {
      return true;
    }
    // A NaN difference compares false, so any NaN input ends up false here.
    return ExpLogMath.abs(expected - actual) <= 1.0e-50;
  }

}
