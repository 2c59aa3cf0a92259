/*
 * Receives results for ThemeSettingsController. Kind 0 maps a collection of items to option rows
 * and shows them under the back arrow, the title and the subtitle. Any other kind closes the
 * controller when the value is true.
 */
package app.chat;

import app.base.Controller;
import app.connection.MappingFunction;
import app.money.StringTrimmer;
import app.options.OptionsState;

import java.util.ArrayList;
import java.util.Collection;

public final class SettingsResultHandler implements p60.f_2 {
    public final int kind;
    public final ThemeSettingsController owner;

    public SettingsResultHandler(ThemeSettingsController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                ThemeSettingsController controller = owner;
                // Each item is mapped through MappingFunction 17 with the controller, and the
                // whole row list is rebuilt on every emission.
                ArrayList themes = StringTrimmer.mapAll((Collection) value, new MappingFunction(controller, 17));
                controller.runOnHandler(new OptionsState(controller.icons
                        .getIcon("ARROW_LEFT"), true, controller.resources
                        .getTitle(), false, controller.resources
                        .getSubtitle(), null, themes));
                return;
            }
            default: {
                Boolean isEditing = (Boolean) value;
                Controller controller = owner;
                // Unboxing means a null value throws NullPointerException; false leaves the screen
                // open.
                if (isEditing) {
                    controller.close();
                }
                return;
            }
        }
    }
}
