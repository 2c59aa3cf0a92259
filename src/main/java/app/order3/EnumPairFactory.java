/*
 * Builds one object from two arguments, with the branch fixed by the kind given at construction.
 * Most kinds cast the first argument to an enum and wrap it with the second argument in a typed
 * action or event. Kinds 21 and 22 instead read a long or a string from a JSON object by key.
 * SideMenuViewModel creates it with kind 9, so its actions come out as PickerAction instances
 * built from a PickerActionType.
 */
package app.order3;

import java.util.function.BiFunction;

public final class EnumPairFactory implements BiFunction {
    /**
     * Fixed branch selector. Kinds 0 to 28 each have their own case, and any other value,
     * negatives included, takes the FilterAction fallback after the switch.
     */
    public final int kind;

    public EnumPairFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Every case returns directly, so no case falls into the next. A first argument of the wrong
     * enum type throws ClassCastException at the cast rather than yielding a mismatched action.
     */
    @Override
    public final Object apply(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Enum enumerate = (Enum) object;
                return new screenactions.PanelAction((screenactions.PanelActionType) enumerate, object2);
            }
            case 1: {
                Enum enumerate = (Enum) object;
                return new screenactions.DialogAction((screenactions.DialogActionType) enumerate, object2);
            }
            case 2: {
                Enum enumerate = (Enum) object;
                return new screenactions.SheetAction((screenactions.SheetActionType) enumerate, object2);
            }
            case 3: {
                Enum enumerate = (Enum) object;
                return new events.TitleEvent((events.TitleAction) enumerate, object2);
            }
            case 4: {
                Enum enumerate = (Enum) object;
                return new screenactions.BannerAction((screenactions.BannerActionType) enumerate, object2);
            }
            case 5: {
                Enum enumerate = (Enum) object;
                return new screenactions.TabAction((screenactions.TabActionType) enumerate, object2);
            }
            case 6: {
                Enum enumerate = (Enum) object;
                return new app.ui.actions.AddressPickEvent((app.ui.actions.ChannelAction) enumerate, object2);
            }
            case 7: {
                Enum enumerate = (Enum) object;
                return new app.ui.actions.DialogEvent((app.ui.actions.LocationPermissionAction) enumerate, object2);
            }
            case 8: {
                Enum enumerate = (Enum) object;
                return new screenactions.PagerAction((screenactions.PagerActionType) enumerate, object2);
            }
            case 9: {
                Enum enumerate = (Enum) object;
                return new screenactions.PickerAction((screenactions.PickerActionType) enumerate, object2);
            }
            case 10: {
                Enum enumerate = (Enum) object;
                return new screenactions.HeaderAction((screenactions.HeaderActionType) enumerate, object2);
            }
            case 11: {
                Enum enumerate = (Enum) object;
                return new screenactions.FooterAction((screenactions.FooterActionType) enumerate, object2);
            }
            case 12: {
                Enum enumerate = (Enum) object;
                return new screenactions.ToolbarAction((screenactions.ToolbarActionType) enumerate, object2);
            }
            case 13: {
                Enum enumerate = (Enum) object;
                return new screenactions.PopupAction((screenactions.PopupActionType) enumerate, object2);
            }
            case 14: {
                Enum enumerate = (Enum) object;
                // WizardAction takes the plain Enum with no narrower cast, so any enum constant is
                // accepted here; kinds 19, 23, 24, 26, 27 and 28 do the same.
                return new flowactions.WizardAction(enumerate, object2);
            }
            case 15: {
                Enum enumerate = (Enum) object;
                return new screenactions.BadgeAction((screenactions.BadgeActionType) enumerate, object2);
            }
            case 16: {
                Enum enumerate = (Enum) object;
                return new screenactions.ChipAction((screenactions.ChipActionType) enumerate, object2);
            }
            case 17: {
                Enum enumerate = (Enum) object;
                // The working radius presenter's updates of its page (the page's own actions come
                // back as WalletEvents, BinaryFactory kind 28).
                return new app.ui.events.WorkingRadiusUpdate((app.ui.events.RadiusEvent) enumerate, object2);
            }
            case 18: {
                Enum enumerate = (Enum) object;
                return new screenactions.StepperAction((screenactions.StepperActionType) enumerate, object2);
            }
            case 19: {
                Enum enumerate = (Enum) object;
                // Kinds 19 and 27 build the same type, GridAction, from the same arguments.
                return new flowactions.GridAction(enumerate, object2);
            }
            case 20: {
                // The only enum branch that casts the first argument straight to its enum type
                // without going through Enum first.
                return new menuactions.MenuEvent((menuactions.MenuEventType) object, object2);
            }
            case 21: {
                org.json.JSONObject map = (org.json.JSONObject) object;
                // Starts as the JSON object itself, so a failed lookup logs the whole object
                // alongside the key before result is set to null.
                Object result = map;
                String key = (String) object2;
                try {
                    // getLong throws JSONException when the key is absent or its value cannot be
                    // read as a long. For example, key "id" missing gives a logged error and a
                    // null return instead of an exception.
                    result = map.getLong(key);
                } catch (org.json.JSONException error) {
                    app.format.CardFormatter.forClass(EnumPairFactory.class).error(app.camera3.StringFormatter.concat("PermanentStorageUtils jsonToLongMapper (", String.valueOf(result), ", ", key,
                            "): JSONException"), error);
                    result = null;
                }
                return result;
            }
            case 22: {
                org.json.JSONObject map = (org.json.JSONObject) object;
                Object result = map;
                String key = (String) object2;
                try {
                    // Same contract as kind 21 but for strings: a missing key is logged and yields
                    // null, so callers must accept a null result.
                    result = map.getString(key);
                } catch (org.json.JSONException error) {
                    app.format.CardFormatter.forClass(EnumPairFactory.class).error(app.camera3.StringFormatter.concat("PermanentStorageUtils jsonToStringMapper (", String.valueOf(result), ", ", key,
                            "): JSONException"), error);
                    result = null;
                }
                return result;
            }
            case 23: {
                Enum enumerate = (Enum) object;
                return new flowactions.RowAction(enumerate, object2);
            }
            case 24: {
                Enum enumerate = (Enum) object;
                return new flowactions.TileAction(enumerate, object2);
            }
            case 25: {
                Enum enumerate = (Enum) object;
                return new app.chat.ChatAction((app.command.ChatEvent) enumerate, object2);
            }
            case 26: {
                Enum enumerate = (Enum) object;
                return new flowactions.DrawerAction(enumerate, object2);
            }
            case 27: {
                Enum enumerate = (Enum) object;
                return new flowactions.GridAction(enumerate, object2);
            }
            case 28: {
                Enum enumerate = (Enum) object;
                return new viewevents.SosEvent(enumerate, object2);
            }
        }
        // Reached only when kind matched no case above.
        Enum enumerate = (Enum) object;
        return new flowactions.FilterAction(enumerate, object2);
    }
}
