package app.text;

/**
 * The captions of the common action buttons of screens, in the current language.
 */
public interface ActionTexts {

    String saveText();

    String allowText();
}
