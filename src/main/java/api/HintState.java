package api;

/**
 * What the offer screen picks its header by: how many drive-me-home hints the driver has
 * (hintCount), how many times the hint was shown (shownCount), and whether an operator assigned
 * the order to the driver.
 */
public final class HintState {
    public final Integer hintCount;
    public final Integer shownCount;
    public final boolean assignedByOperator;

    public HintState(Integer hintCount, Integer shownCount, boolean assignedByOperator) {
        this.hintCount = hintCount;
        this.shownCount = shownCount;
        this.assignedByOperator = assignedByOperator;
    }
}
