package ay;

import java.util.ArrayList;

/** Where the driver stands on the ladder: the levels, the current one and the driver's figures. */
public final class LevelProgress {
    public ArrayList<Level> levels = new ArrayList<>();
    /** The driver's level number; null when the driver has none yet. */
    public Integer currentLevel;
    /** When the current period ends, in epoch milliseconds. */
    public long periodEnd;
    public float rating;
    public int tripsDone;
    public long onlineTime;
    public float acceptance;
    public double cancellation;
    public Integer tripCount;
}
