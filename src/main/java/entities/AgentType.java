package entities;

/**
 * Who acts for the customer of an order: the customer, or a third party that ordered for them.
 */
public enum AgentType {
    CUSTOMER,
    THIRD_PARTY
}
