package domain;

/** The kind of address a code is sent to; model.ContactType gives the constants. */
public interface ContactChannel {
}
