package app.format;

/**
 * The word of a unit counted (such as trips) in the form a count takes in the current language:
 * forCount(1) gives the singular, other counts the form the language uses for them.
 */
public interface CountUnits {
    String forCount(int count);
}
