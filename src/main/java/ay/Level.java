package ay;

import app.api.Reward;
import app.model.Money;

/**
 * One level of the driver ladder: what it asks of the driver and what it gives. A negative
 * requirement does not apply.
 */
public final class Level {
    public int number;
    public double minRating;
    public Money bonus;
    public Reward weeklyReward;
    public Reward dailyReward;
    public int tripTarget;
    public long bonusTrips;
    public float minAcceptance;
    public double maxCancellation;
    /** Online time the level asks for, in the unit of LevelProgress.onlineTime. */
    public int requiredOnline;
    public int requiredTrips;
}
