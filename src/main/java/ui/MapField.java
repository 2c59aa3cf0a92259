package ui;

import java.util.function.Function;

/**
 * The map of a screen model (the map a place is picked on): a widget that is shown or hidden and
 * takes input or not, like the others of the model.
 */
public class MapField extends PropertyState {

    public MapField(j3.ScreenHost host, Function function) {
        super(host, function);
    }
}
