package app.misc;

/**
 * The region chosen in the personal data form: its code and its name, both shown by the form
 * (FormPresenter kind 1).
 */
public final class SelectedRegion {
    public final String code;
    public final String name;

    public SelectedRegion(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
