package screentexts;

/**
 * The texts of the recipient search screen: its title and the caption of its contacts button.
 */
public interface ScreenTexts {

    String phoneSearchTitle();

    String contactsButtonText();
}
