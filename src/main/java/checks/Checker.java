package checks;

/** Checks a looked-up value: check tells whether it passes. */
public interface Checker {
    boolean check(Object value);
}
