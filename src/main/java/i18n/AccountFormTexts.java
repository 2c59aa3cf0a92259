package i18n;

/**
 * The texts of the payment account pages (the account form and the payment instruction page) in
 * the user's language.
 */
public interface AccountFormTexts {
    String screenTitle();

    String phoneLabel();

    String phoneCodeLabel();

    String emailLabel();

    String nameLabel();

    String surnameLabel();

    String instructionLabel();
}
