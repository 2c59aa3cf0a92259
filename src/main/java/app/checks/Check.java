package app.checks;

/**
 * A yes-or-no test on one value.
 */
public interface Check {
    Boolean invoke(Object value);
}
