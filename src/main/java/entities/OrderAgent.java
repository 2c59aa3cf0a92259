package entities;

/**
 * Someone acting on an order, of the given type, with a name and phone that may be null.
 */
public final class OrderAgent {
    public AgentType type;
    public String name;
    public String phone;
}
