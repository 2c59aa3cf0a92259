package api;

/**
 * What the driver picked on an order screen.
 */
public class OrderSelection {
}
