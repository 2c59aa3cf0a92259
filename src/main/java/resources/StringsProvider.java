package resources;

/**
 * Gives the texts of the screens in the driver's language; get() reads them as they are now (the
 * app graph's stringProvider gives this).
 */
public interface StringsProvider {

    strings.DataSource get();

    /** get, under the name the profile screen reads its texts by. */
    default strings.DataSource strings() {
        return get();
    }
}
