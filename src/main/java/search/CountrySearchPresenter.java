package search;

import app.driver.flow.ScreenPresenter;

import ui.AttachHost;
import ui.ClickableScreen;
import ui.SectionedListScreen;
import ui.TextField2;

/**
 * The view of the country search (FormPresenter kind 2): its close button (the screen button every
 * screen presenter has, which closes the screen), the search field and the countries by section.
 * FormPresenter assigns searchField and countryList when it builds the view, so they stay null
 * until then.
 */
public final class CountrySearchPresenter extends ScreenPresenter {
    public final ClickableScreen closeButton;
    public TextField2 searchField;
    public SectionedListScreen countryList;

    public CountrySearchPresenter(AttachHost host) {
        super(host);
        this.closeButton = screenState;
    }
}
