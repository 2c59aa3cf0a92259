package ladder;

/**
 * The driver's place on the level ladder and when it was last updated. position is null when the
 * driver has no place yet.
 */
public final class LadderInfo {
    public final Integer position;
    public final Long timestamp;

    public LadderInfo(Integer position, Long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }
}
