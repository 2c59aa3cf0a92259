package model;

/**
 * A request that a presenter submits with a code.
 */
public class OrderRequest {
}
