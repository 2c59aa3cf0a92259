/*
 * Cache key for a formatter, made of two digit counts and a grouping flag. Two keys are equal only
 * when both are FormatKeys with all three fields equal.
 */
package app.format;

public final class FormatKey {
    public final int integerDigits;
    public final int fractionDigits;
    public final boolean grouping;

    public FormatKey(int maxIntDigits, int maxFracDigits, boolean grouping) {
        this.integerDigits = maxIntDigits;
        this.fractionDigits = maxFracDigits;
        this.grouping = grouping;
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (this != otherObj) {
            if (otherObj != null && getClass() == otherObj.getClass()) {
                FormatKey other = (FormatKey) otherObj;
                return integerDigits == other.integerDigits
                        && fractionDigits == other.fractionDigits
                        && grouping == other.grouping;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal keys always hash equally. For example, (2, 3, true) gives (2·31+3)·31+1 = 2016.
        int result = (integerDigits * 31 + fractionDigits) * 31;
        return result + (grouping ? 1 : 0);
    }
}
