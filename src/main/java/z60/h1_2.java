package z60;

/** The buffer of a replayed Observable (m1_2): a adds an item, b lists the items to replay. */
public interface h1_2 {

    void a(Object value);

    java.util.List<Object> b();
}
