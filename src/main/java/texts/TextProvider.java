package texts;

/** The texts of the wallet top-up page: its title and the line under it. */
public interface TextProvider {
    String topUpTitle();

    String topUpSubtitle();
}
