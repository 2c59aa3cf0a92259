package d3

import java.math.BigInteger

/** The power-of-ten tables of the path data number parser. */
object b_2 {
    /** 10^0 to 10^10 as floats, all exact: the fast path multiplies or divides by one of them. */
    @JvmField
    val a = FloatArray(11) { index -> Math.pow(10.0, index.toDouble()).toFloat() }

    /**
     * 10^q for q from -325 to 324 (index q + 325), each as its 64 leading bits: the power scaled
     * by a power of two so that bit 63 is the top bit, truncated. A value's power of two is then
     * floor(q * log2(10)) - 63.
     */
    @JvmField
    val b = LongArray(650) { index ->
        val q = index - 325
        val mantissa = if (q >= 0) {
            val power = BigInteger.TEN.pow(q)
            val excess = power.bitLength() - 64
            if (excess > 0) power.shiftRight(excess) else power.shiftLeft(-excess)
        } else {
            val divisor = BigInteger.TEN.pow(-q)
            BigInteger.ONE.shiftLeft(divisor.bitLength() + 63).divide(divisor)
        }
        mantissa.toLong()
    }
}
