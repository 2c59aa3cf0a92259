package app.address;

/** Turns addresses into the short labels shown in order lists and previews. */
public interface AddressFormatter {
}
