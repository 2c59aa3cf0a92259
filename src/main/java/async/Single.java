package async;

/** A result that comes exactly once (a Single, m60.t_2) under the name some callers give it. */
public interface Single {
}
