/*
 * Menu screen binder holding a toolbar and two navigation subject holders; none of the three is
 * set here.
 */
package menu;

import ui.AnimatedScreen;
import ui.AttachHost;
import ui.BaseBinder;
import ui.ViewModelSubjects;

public final class MenuComponent extends BaseBinder {

    public AnimatedScreen toolbar;
    public ViewModelSubjects primaryNav;
    public ViewModelSubjects secondaryNav;

    public MenuComponent(AttachHost owner) {
        super(owner);
    }

}
