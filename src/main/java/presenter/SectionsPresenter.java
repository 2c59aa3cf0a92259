package presenter;

import screen.SectionsScreen;

/** The presenter of a list in sections: view is the sections screen it shows (null while none is attached). */
public class SectionsPresenter {
    public SectionsScreen view;
}
