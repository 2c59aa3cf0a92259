/*
 * Combines two arguments into one result, and the kind given at construction decides how. Kinds 0
 * and 1 read a JsonArray at an Integer index: 0 compiles the string found there as a regex, and 1
 * returns the element only when it is a JsonObject. Kinds 2 to 27 build an entry or event object
 * from a typed first argument and an untyped second one, and any other kind builds a WalletEvent.
 * Every cast is unchecked, so arguments of the wrong type throw ClassCastException when apply
 * runs, not at construction.
 */
package query.filter;

import app.event.ActionEvent;
import app.event.CardSwipeWrapperEvent;
import app.event.ClipboardCodeEvent;
import app.event.CountrySearchEvent;
import app.event.EnumObjectEvent1;
import app.event.MessageWrapperEvent;
import app.event.NotificationListEvent;
import app.event.PersonalDataEvent;
import app.event.ProfileEvent;
import app.event.ProfileSaveEvent;
import app.event.ProfileWrapperEvent;
import app.event.ThreeDsWrapperEvent;
import app.event.TripRatingEvent;
import app.event.UrlWrapperEvent;

import app.features.FeatureEntry;
import app.features.FeatureKey;

import app.prefs.FilterEntry;
import app.prefs.FilterKey;
import app.prefs.FlagEntry;
import app.update.UpdateScreenCommand;
import app.prefs.OptionEntry;
import app.prefs.OptionKey;
import app.prefs.ParamEntry;
import app.prefs.ParamKey;
import app.prefs.ProfileField;
import app.prefs.ProfileFieldEntry;
import app.prefs.SettingEntry;
import app.prefs.SettingKey;

import app.ui.actions.AddressPickEvent;
import app.ui.actions.AmountDoneAction;
import app.ui.actions.ChannelAction;
import app.ui.actions.ChoiceEvent;
import app.ui.actions.ExitAction;
import app.ui.actions.ExitPromptAction;
import app.ui.actions.IntroEvent;
import app.ui.actions.KeyboardEvent;
import app.ui.actions.KioskEvent;
import app.ui.actions.LoadEvent;
import app.ui.actions.LocationPolicyAction;
import app.ui.actions.MessageEvent;
import app.ui.actions.MinimalExitAction;
import app.ui.actions.NoteEvent;
import app.ui.actions.OptionEvent;
import app.ui.actions.PhotoEvent;
import app.ui.actions.PhotoInstructionsAction;
import app.ui.actions.QuestionEvent;
import app.ui.actions.SelectionEvent;
import app.ui.actions.StripeOnboardingAction;
import app.ui.actions.TimeChangeAction;
import app.ui.actions.TimeSettingsAction;
import app.ui.actions.TryItAction;
import app.ui.actions.VehicleEditAction;
import app.ui.actions.WalletAction;
import app.ui.actions.WalletEvent;
import app.ui.actions.WorkingRadiusAction;
import app.ui.actions.YesNoEvent;

import java.util.function.BiFunction;
import java.util.regex.Pattern;

import json.JsonArray;
import json.JsonObject;

public final class BinaryFactory implements BiFunction {
    /**
     * Fixed for the lifetime of the instance, and apply switches on it on each call. Every value
     * outside 0 to 27, negatives included, reaches the default case.
     */
    public final int kind;

    public BinaryFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object a, final Object b) {
        switch (kind) {
            case 0:
                // The pattern is compiled again on each call, since nothing here caches it. An
                // invalid regex throws PatternSyntaxException to the caller.
                return Pattern.compile(((JsonArray) a).getString((Integer) b));
            case 1:
                final var list = (JsonArray) a;
                final var index = (Integer) b;
                final var items = list.items;
                // An index below 0 or at or past the size yields null instead of throwing. With
                // three items, index 3 gives null. A string or nested-array element at a valid
                // index also yields null.
                final var item = index >= 0 && index < items.size() ? items.get(index) : null;
                return item instanceof JsonObject ? (JsonObject) item : null;
            // In this and every following case, only the first argument is cast, and the second is
            // passed through as it is.
            case 2:
                return new SettingEntry((SettingKey) a, b);
            case 3:
                return new ThreeDsWrapperEvent((ActionEvent) a, b);
            case 4:
                return new ChoiceEvent((ExitAction) a, b);
            case 5:
                return new IntroEvent((StripeOnboardingAction) a, b);
            case 6:
                return new ProfileFieldEntry((ProfileField) a, b);
            case 7:
                return new FilterEntry((FilterKey) a, b);
            case 8:
                return new MessageWrapperEvent((NotificationListEvent) a, b);
            case 9:
                return new KioskEvent((ExitPromptAction) a, b);
            case 10:
                return new KeyboardEvent((TryItAction) a, b);
            case 11:
                return new MessageEvent((TimeSettingsAction) a, b);
            case 12:
                return new FeatureEntry((FeatureKey) a, b);
            case 13:
                return new CardSwipeWrapperEvent((ClipboardCodeEvent) a, b);
            case 14:
                return new AddressPickEvent((ChannelAction) a, b);
            case 15:
                return new OptionEvent((TimeChangeAction) a, b);
            case 16:
                return new OptionEntry((OptionKey) a, b);
            case 17:
                return new UrlWrapperEvent((PersonalDataEvent) a, b);
            case 18:
                return new LoadEvent((WalletAction) a, b);
            case 19:
                return new YesNoEvent((LocationPolicyAction) a, b);
            case 20:
                return new FlagEntry((UpdateScreenCommand) a, b);
            case 21:
                return new ProfileWrapperEvent((TripRatingEvent) a, b);
            case 22:
                // The only case that nests: the pair becomes a QuestionEvent, which is then
                // wrapped in a ProfileSaveEvent tagged ProfileEvent.CUSTOM.
                return new ProfileSaveEvent(ProfileEvent.CUSTOM, new QuestionEvent((PhotoInstructionsAction) a, b));
            case 23:
                return new ParamEntry((ParamKey) a, b);
            case 24:
                return new EnumObjectEvent1((CountrySearchEvent) a, b);
            case 25:
                return new NoteEvent((MinimalExitAction) a, b);
            case 26:
                return new SelectionEvent((VehicleEditAction) a, b);
            case 27:
                return new PhotoEvent((AmountDoneAction) a, b);
            // Because this case catches every unlisted kind, a mistyped kind produces a
            // WalletEvent or a ClassCastException rather than an error that names the kind.
            default:
                return new WalletEvent((WorkingRadiusAction) a, b);
        }
    }
}
