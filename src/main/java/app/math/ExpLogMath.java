/*
 * Computes exp and the natural log of doubles from tables and short polynomials, plus a
 * sign-clearing abs. exp splits x into its floor, looked up in ExpTableWide, and a fraction in
 * steps of 1/1024, looked up in ExpTableHi. It then corrects the small remainder with a
 * polynomial. log splits the bits of x into an exponent, ten mantissa bits for LogTable and a
 * remainder for a series, and sums these with a tracked rounding error. Passing an array to log
 * also returns the result as high and low parts.
 */
package app.math;

public abstract class ExpLogMath {

  /**
   * Coefficients of the ln(1 + x) series as high and low parts, used for arguments close to one.
   */
  public static final double[][] nearOneLogTerms;

  /**
   * Coefficients of the ln(1 + x) series as high and low parts, used when both result parts are requested.
   */
  public static final double[][] logTerms;

  static {
    StrictMath.log(Double.MAX_VALUE);
    nearOneLogTerms = new double[][] {
      { 1.0, 5.669184079525e-24 },
      { -0.25, -0.25 },
      { 0.3333333134651184, 1.986821492305628e-08 },
      { -0.25, -6.663542893624021e-14 },
      { 0.19999998807907104, 1.1921056801463227e-08 },
      { -0.1666666567325592, -7.800414592973399e-09 },
      { 0.1428571343421936, 5.650007086920087e-09 },
      { -0.12502530217170715, -7.44321345601866e-11 },
      { 0.11113807559013367, 9.219544613762692e-09 },
    };
    logTerms = new double[][] {
      { 1.0, -6.032174644509064e-23 },
      { -0.25, -0.25 },
      { 0.3333333134651184, 1.9868161777724352e-08 },
      { -0.2499999701976776, -2.957007209750105e-08 },
      { 0.19999954104423523, 1.5830993332061267e-10 },
      { -0.16624879837036133, -2.6033824355191673e-08 }
    };
  }

  /**
   * Clears the sign bit.
   */
  public static double abs(double x) {
    // Works for NaN and infinities too, and turns -0.0 into 0.0.
    long xRaw = 0x7FFF_FFFF_FFFF_FFFFL & Double.doubleToRawLongBits(x);
    return Double.longBitsToDouble(xRaw);
  }

  public static double exp(double x) {
    // The cast truncates toward zero, so -2.5 gives -2 before the floor correction below.
    int xi = (int) x;
    if (x < 0) {
      if (x < -746.0) {
        return 0.0d;
      } else if (xi < -709) {
        // Arguments below the table's integer range are shifted up by a constant and the result
        // divided by a matching factor, so the recursive call lands back in range.
        return exp(x + 40.19140625) / 2.8504009514401178E17;
      } else if (xi == -709) {
        return exp(x + 1.494140625) / 4.455505956692757;
      }
      // floor of a negative argument
      xi--;
    } else {
      if (xi > 709) {
        return Double.POSITIVE_INFINITY;
      }
    }
    final int xint = xi;
    // The offset maps the floor into ExpTableWide's index range; for x = 2.5 the index is 752, and
    // for x = -2.5 it is -3 + 750 = 747.
    xi += 750;

    double intHi = ExpTableWide.hi[xi];
    double intLo = ExpTableWide.lo[xi];

    // The fraction x - floor, scaled by 1024, picks the ExpTableHi entry; 2.5 and -2.5 both give
    // 512. A negative integer such as -2.0 floors to -3, giving fraction 1.0 and index 1024, which
    // the 1025-entry table holds.
    xi = (int) ((x - xint) * 1024.0);
    double fracHi = ExpTableHi.hi[xi];
    double fracLo = ExpTableHi.lo[xi];

    // What remains is under 1/1024, and f approximates exp of it minus one; for x = 2.5 the
    // remainder is zero.
    x -= (xi / 1024.0 + xint);

    double f = (((0.04168701738764507 * x + 0.1666666505023083) * x + 0.5000000000042687) * x + 1.0) * x
        + -3.940510424527919e-20;
    double hi = intHi * fracHi;
    double lo = intLo * fracLo + (fracHi * intLo + intHi * fracLo);
    double sum = lo + hi;
    // An overflowed table product returns infinity directly rather than passing through the
    // correction step.
    if (sum != Double.POSITIVE_INFINITY) {
      return sum * f + lo + hi;
    }
    return Double.POSITIVE_INFINITY;
  }

  /**
   * Natural logarithm of x. When q is not null, the high and low parts of the
   * result are stored in q[0] and q[1].
   */
  public static double log(double x, double[] q) {
    // Zero, and also -0.0 since it compares equal, returns negative infinity without touching q.
    if (x == 0.0d) {
      return Double.NEGATIVE_INFINITY;
    }
    long l = Double.doubleToRawLongBits(x);
    // Negative values and NaN give NaN, and only q[0] is written.
    if ((l & 0x8000000000000000L) != 0 || x != x) {
      if (q != null) {
        q[0] = Double.NaN;
      }
      return Double.NaN;
    }
    if (x == Double.POSITIVE_INFINITY) {
      if (q != null) {
        q[0] = Double.POSITIVE_INFINITY;
      }
      return Double.POSITIVE_INFINITY;
    }
    // The sign bit is known clear here, so shifting out the mantissa leaves the biased exponent,
    // and subtracting the bias gives the power of two.
    int exp = (int) (l >> 52) - 0x3ff;
    if ((l & 0x7ff0000000000000L) == 0) {
      if (x == 0.0d) {
        if (q != null) {
          q[0] = Double.NEGATIVE_INFINITY;
        }
        return Double.NEGATIVE_INFINITY;
      }
      // subnormal: normalize the mantissa
      l <<= 1;
      // Shifts until the leading mantissa bit sits at the implicit-bit position of a normal
      // number, lowering exp once per extra shift.
      while ((l & 0x0010000000000000L) == 0) {
        l <<= 1;
        --exp;
      }
    }
    // This series path runs only for x strictly between 0.99 and 1.01 and only when q is null;
    // with q, the general path below handles these values.
    if (((exp == -1) || (exp == 0)) && (x < 1.01d) && (x > 0.99d)) {
      if (q == null) {
        double xm1 = x - 1.0d;
        double xSplit = xm1 * 1.073741824E09;
        // Adding and subtracting the scaled value rounds off the low bits, splitting xm1 into xHi
        // and an exact remainder xLo so products can be kept in two parts.
        double xHi = xm1 + xSplit - xSplit;
        double xLo = xm1 - xHi;
        double[][] terms = nearOneLogTerms;
        double[] last = terms[terms.length - 1];
        double qHi = last[0];
        double qLo = last[1];
        for (int i = terms.length - 2; i >= 0; i--) {
          double rHi = qHi * xHi;
          double rSplit = rHi * 1.073741824E09;
          double hi = rHi + rSplit - rSplit;
          double[] term = terms[i];
          double sumHi = hi + term[0];
          double sumLo = rHi - hi + (qLo * xLo + (qLo * xHi + qHi * xLo)) + term[1];
          double sumSplit = sumHi * 1.073741824E09;
          qHi = sumHi + sumSplit - sumSplit;
          qLo = sumHi - qHi + sumLo;
        }
        double rHi = qHi * xHi;
        double rSplit = 1.073741824E09 * rHi;
        double hi = rHi + rSplit - rSplit;
        return rHi - hi + (qLo * xLo + (xHi * qLo + qHi * xLo)) + hi;
      }
      // otherwise fall through to the general algorithm
    }
    long ztop = l & 0x000ffc0000000000L;
    // The top ten mantissa bits pick one of the 1024 table entries.
    double[] tableEntry = LogTable.table[(int) (ztop >> 42)];
    long zlow = l & 0x000003ffffffffffL;
    double zmantissa = ztop + 4503599627370496.0;
    // zN is the remaining mantissa bits taken as a fraction of the value formed from the top bits,
    // so it stays small for the series.
    double zN = zlow / zmantissa;
    double qrHi;
    double qrLo;
    if (q != null) {
      double zSplit = zN * 1.073741824E09;
      double zNhi = zN + zSplit - zSplit;
      double zNlo = zN - zNhi;
      zNlo = (zlow - zNhi * zmantissa - zNlo * zmantissa) / zmantissa + zNlo;
      double[] last = logTerms[logTerms.length - 1];
      double qHi = last[0];
      double qLo = last[1];
      for (int i = logTerms.length - 2; i >= 0; i--) {
        double rHi = qHi * zNhi;
        double rSplit = rHi * 1.073741824E09;
        double hi = rHi + rSplit - rSplit;
        double[] term = logTerms[i];
        double sumHi = hi + term[0];
        double sumLo = rHi - hi + (qLo * zNlo + (qLo * zNhi + qHi * zNlo)) + term[1];
        double sumSplit = sumHi * 1.073741824E09;
        qHi = sumHi + sumSplit - sumSplit;
        qLo = sumHi - qHi + sumLo;
      }
      double rHi = qHi * zNhi;
      double rLo = qLo * zNlo + (zNhi * qLo + qHi * zNlo);
      qrHi = rHi + rLo;
      qrLo = -(qrHi - rHi - rLo);
    } else {
      // Without q, a single fixed polynomial is evaluated and the low part is zero.
      double qHi = -0.16624882440418567;
      qHi = qHi * zN + 0.19999954120254515;
      qHi = qHi * zN + -0.2499999997677497;
      qHi = qHi * zN + 0.3333333333332802;
      qHi = qHi * zN + -0.5;
      qHi = qHi * zN + 1.0;
      qrHi = qHi * zN;
      qrLo = 0.0d;
    }
    // ln(2) is split into a leading and a trailing part
    double e = exp;
    double lead = 0.6931470632553101 * e;
    double tHi = tableEntry[0];
    double s1 = lead + tHi;
    double s2 = s1 + qrHi;
    double trail = e * 1.1730463525082348e-07;
    double s3 = s2 + trail;
    double tLo = tableEntry[1];
    double s4 = s3 + tLo;
    double s5 = s4 + qrLo;
    // Each term recovers the rounding lost in one of the five additions above; adding their total
    // to s5 gives the returned value.
    double err = -(s1 - lead - tHi) + 0.0 + -(s2 - s1 - qrHi) + -(s3 - s2 - trail) + -(s4 - s3 - tLo)
        + -(s5 - s4 - qrLo);
    if (q != null) {
      q[0] = s5;
      q[1] = err;
    }
    return s5 + err;
  }

}
