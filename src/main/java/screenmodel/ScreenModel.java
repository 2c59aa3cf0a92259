package screenmodel;

import app.icons.IconModel;
import app.icons.IconSet;

/**
 * The design parts a screen presenter is made with: the icons of its screens, asked for by name
 * (icon or get). The app's IconProvider is one.
 */
public interface ScreenModel extends IconModel, IconSet {
}
