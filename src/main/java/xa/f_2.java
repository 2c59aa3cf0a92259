package xa;

/** A function over a value, answered through applyValue (the store runs it on its database). */
public interface f_2 {
    Object applyValue(Object value);
}
