/*
 * Adds nothing to CardInputBase; the constructor only hands the presenter over.
 */
package app.order2;

import app.factories.MainScreenPresenter;

public final class ActionFilter extends CardInputBase {

    public ActionFilter(MainScreenPresenter presenter) {
        super(presenter);
    }
}
