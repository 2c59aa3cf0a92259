package model;

/**
 * A document the driver has to hand in (licence, insurance, ...): its id, whether the service
 * approved it, and whether it needs approval at all.
 */
public class Document {
    public final String id;
    public final boolean approved;
    public final boolean requiresApproval;

    public Document(String id, boolean approved, boolean requiresApproval) {
        this.id = id;
        this.approved = approved;
        this.requiresApproval = requiresApproval;
    }
}
