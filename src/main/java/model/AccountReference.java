package model;

/**
 * A payment account of the driver, known by its id.
 */
public final class AccountReference {
    public String id;
}
