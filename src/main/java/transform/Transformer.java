package transform;

/** Turns a server value into the value the app uses: transform. */
public interface Transformer {
    Object transform(Object input);
}
