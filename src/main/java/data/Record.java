package data;

/** A stored record an entry of a flow is built from. */
public interface Record {
}
