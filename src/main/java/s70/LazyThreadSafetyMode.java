package s70;

/**
 * How a lazy value (LazyValue) guards its first computation: SYNCHRONIZED computes it once under
 * a lock, PUBLICATION lets racing threads compute it and keeps the first result, NONE takes no
 * care (for values used on one thread).
 */
public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
