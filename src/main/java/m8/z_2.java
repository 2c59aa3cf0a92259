package m8;

/** A loaded resource, such as a decoded image; get gives its content. */
public interface z_2 {
    Object get();
}
