package model;

import domain.ContactChannel;

/** The kind of address a verification code is sent to. */
public enum ContactType implements ContactChannel {
    PHONE,
    EMAIL,
}
