package app.order3;

/** What the side menu shows, made from its sources each time one of them changes. */
public final class SideMenuState {
    public final Object notifications;
    public final Object ladderEnabled;
    public final Object sharedRidesAvailable;
    public final Object availableLadder;
    public final Object ladderInfo;
    public final Object recentJobs;

    public SideMenuState(Object notifications, Object ladderEnabled, Object sharedRidesAvailable, Object availableLadder, Object ladderInfo, Object recentJobs) {
        this.notifications = notifications;
        this.ladderEnabled = ladderEnabled;
        this.sharedRidesAvailable = sharedRidesAvailable;
        this.availableLadder = availableLadder;
        this.ladderInfo = ladderInfo;
        this.recentJobs = recentJobs;
    }
}
