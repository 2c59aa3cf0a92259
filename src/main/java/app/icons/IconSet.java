package app.icons;

import app.graphics.Icon;

/**
 * Gives the icons of the app's design by name.
 */
public interface IconSet {

    Icon get(String name);
}
