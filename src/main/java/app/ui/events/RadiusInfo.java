package app.ui.events;

/** The driver's working radius and the bonus earned for it; a bonus of 0 means none. */
public final class RadiusInfo {
    public final int radius;
    public final int bonus;

    public RadiusInfo(int radius, int bonus) {
        this.radius = radius;
        this.bonus = bonus;
    }
}
