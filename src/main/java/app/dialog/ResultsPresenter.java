package app.dialog;

import app.item.ListItem;

/**
 * Receives what the user chose in a dialog: a row of its list or one of its buttons.
 */
public interface ResultsPresenter {
    void onItemSelected(ListItem item);

    void onResult(ActionResult result);
}
