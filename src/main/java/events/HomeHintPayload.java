package events;

/**
 * What the offer view shows the drive-me-home hint with: the driver's hint count, the count this
 * showing reaches, and whether an operator assigned the order.
 */
public final class HomeHintPayload {
    public final Integer hintCount;
    public final Integer shownCount;
    public final boolean assignedByOperator;

    public HomeHintPayload(Integer hintCount, Integer shownCount, boolean assignedByOperator) {
        this.hintCount = hintCount;
        this.shownCount = shownCount;
        this.assignedByOperator = assignedByOperator;
    }
}
