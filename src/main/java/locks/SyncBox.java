package locks;

/**
 * A box whose content is read and written under the box's own lock; kind tells what it holds
 * (7: a cache of compiled patterns).
 */
public final class SyncBox {
    public final int kind;
    public Object content;

    public SyncBox(int kind) {
        this.kind = kind;
    }
}
