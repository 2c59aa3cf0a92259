package d00;

/**
 * The identity the tracker reports under, as its name provider gives it.
 */
public interface Item {
}
