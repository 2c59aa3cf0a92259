package app.math;

import java.util.Arrays;

// exp table indexed by the integer part of the argument, offset by 750
public abstract class ExpTableWide {
  /**
   * Indexed by floor(x) + 750; exp reads only indices 41 through 1459.
   */
  public static final double[] hi = Arrays.copyOf(MathTables.wideHiValues, 1500);
  public static final double[] lo = Arrays.copyOf(MathTables.wideLoValues, 1500);
}
