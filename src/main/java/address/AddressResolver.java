package address;

import util.TextValue;

/** Resolves an address key (or a distance) of an offer into the text shown for it. */
public interface AddressResolver {
    TextValue resolve(Object key);
}
