package ui;

import java.util.function.Function;

/**
 * The time input of a screen model: a text field whose typed text is the time asked for; each
 * change goes out on timeChanges.
 */
public class TimePickerField extends TextField2 {

    public final m70.h_2<Object> timeChanges = textChanges;

    public TimePickerField(j3.ScreenHost host, Function function) {
        super(host, function);
    }
}
