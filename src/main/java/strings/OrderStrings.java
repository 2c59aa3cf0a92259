package strings;

/** The texts of the inbox page (OrderScreen): its title and the hint under the list. */
public final class OrderStrings {
    public final String title;
    public final String hint;

    public OrderStrings(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public String title() {
        return title;
    }

    public String hint() {
        return hint;
    }
}
