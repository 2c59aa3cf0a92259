package i70;

/** A source that holds its one value already: get returns it (null for an empty source). */
public interface d_2 {

    Object get();
}
