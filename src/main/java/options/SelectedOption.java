package options;

/**
 * An option the driver has picked in a list of choices.
 */
public interface SelectedOption {
}
