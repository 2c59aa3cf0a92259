package callbacks;

/** Maps each value of a stream to another (apply); the order stores' merged mappers are these. */
public interface ValueMapper extends p60.h_2<Object, Object> {
}
