/*
 * Mutable millisecond time; ContainerLoader overwrites existing entries in place.
 */
package tagmanager;

public final class Timestamp {
    public long timestamp;
}
