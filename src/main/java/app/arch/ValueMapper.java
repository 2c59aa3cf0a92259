package app.arch;

/** Maps one value to another (a screen's value to what its view shows). */
public interface ValueMapper {
    Object transform(Object value) throws Throwable;
}
