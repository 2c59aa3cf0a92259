package app.math;

import java.util.Arrays;

/**
 * Logarithm table indexed by the top ten mantissa bits, each entry a high and a low part.
 */
public abstract class LogTable {
  /**
   * The row is mantissa bits 51 to 42, so 0 to 1023; each row holds {high, low}.
   */
  public static final double[][] table = Arrays.copyOf(MathTables.logTableValues, 1024);
}
