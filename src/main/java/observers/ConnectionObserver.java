package observers;

/** Something that watches a connection; a type that listeners are passed around as. */
public interface ConnectionObserver {
}
