package app.api;

/** How cards are added, as the server's payment settings tell it: the provider that adds them. */
public final class AddCardInfo {
    public AddCardProvider provider;

    @Override
    public String toString() {
        return "AddCardInfo(provider=" + provider + ")";
    }
}
