package app.math;

import java.util.Arrays;

// exp table indexed by the fractional part of the argument in steps of 1/1024
public abstract class ExpTableHi {
  /**
   * Arrays.copyOf pads with zeros or truncates to 1025 entries; index 1024 is reached when x minus
   * its floor rounds to 1.0.
   */
  public static final double[] hi = Arrays.copyOf(MathTables.hiValues, 1025);
  public static final double[] lo = Arrays.copyOf(MathTables.loValues, 1025);
}
