package model;

/**
 * The account the driver enters: its phone number as typed, with the country code.
 */
public final class AccountInfo {
    public String action;
}
