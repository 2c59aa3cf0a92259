package app.navigation;

import app.model.Measurement;

/**
 * What the screens opened through one navigator share: the measurements (distances and times) of
 * the route they show.
 */
public final class NavigatorServices {
    public final Measurement measurement = new Measurement();
}
