package observers;

/**
 * The first-value flags of an observer: isFirst until its first real value has been taken,
 * isInitialValue while the value it holds is still the initial one.
 */
public class FlagsObserver {
    public boolean isFirst = true;
    public boolean isInitialValue = true;
}
