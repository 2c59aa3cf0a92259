package caches;

/** A store whose content can be dropped all at once, such as on sign-out. */
public interface ClearableStore {

    void clear();
}
