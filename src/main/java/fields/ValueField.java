package fields;

/**
 * A field of a details view that holds a value; value gives the current one.
 */
public interface ValueField {

    Object value();
}
