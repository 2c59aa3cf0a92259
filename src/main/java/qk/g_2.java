package qk;

/**
 * A row holder of a sectioned list, filled by the list's binder (c_2); binders cast it to their
 * own row holder.
 */
public interface g_2 {
}
