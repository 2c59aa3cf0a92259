package model;

/**
 * The fare of an order, which the pricing functions price.
 */
public class Fare {
}
