package model;

/**
 * A recipient a search by phone found, as the search page lists and selects it: the phone number
 * (text), the name, the account credit is sent to, and the search type that found it (the kind of
 * its row).
 */
public final class PhoneQuery implements app.list.ListItemState {
    public String text;
    public String name;
    public app.model.Destination recipientId;
    public SearchType searchType;

    @Override
    public boolean isSameItem(app.list.ListItemState other) {
        return other instanceof PhoneQuery && java.util.Objects.equals(((PhoneQuery) other).recipientId, recipientId);
    }

    @Override
    public boolean isSameContent(app.list.ListItemState other) {
        return isSameItem(other) && java.util.Objects.equals(((PhoneQuery) other).name, name)
                && java.util.Objects.equals(((PhoneQuery) other).text, text);
    }

    @Override
    public Object getViewType() {
        return searchType;
    }
}
