package model;

/**
 * A phone number typed into a recipient search.
 */
public final class PhoneQuery {
    public String text;
}
