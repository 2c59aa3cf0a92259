package se;

/** A test on one value: a answers whether the value is accepted. */
public interface w_2 {
    boolean a(Object value);
}
