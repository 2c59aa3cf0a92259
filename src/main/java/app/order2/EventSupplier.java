/*
 * Supplies one fixed screen event per index chosen at construction. get switches on the index and
 * pairs an action constant with an optional argument: an image source, a search type or null.
 * Several indexes give equal content; for example, 0 and 3 both give a gallery OBTAIN_IMAGE
 * document event. Index 22 yields null, 17 yields Rx.onObservable over z60.y_2.a instead of an
 * event, and any index outside 0–28, negatives included, falls to the default
 * DELETE_CURRENT_AVATAR profile event.
 */
package app.order2;

import app.event.CvvDialogEvent;
import app.event.DocumentEvent;
import app.event.DocumentWrapperTwoEvent;
import app.event.EnumObjectEvent10;
import app.event.FeedbackEvent;
import events.PhoneEntryActionEvent;
import app.event.PhoneEntryEvent;
import app.event.ProfileEvent;
import app.event.ProfileSaveEvent;
import events.SignUpActionEvent;
import app.event.SignUpEvent;
import app.event.ThreeDsFocusEvent;

import app.ui.actions.CustomerContactAction;
import app.ui.actions.OfferEvent;
import app.ui.actions.QuoteEvent;
import app.ui.actions.RecipientSearchAction;
import app.ui.actions.SettingsAction;
import app.ui.actions.WarningEvent;

import java.util.function.Supplier;

import app.images.ImageSource;


import app.payment3.Rx;

import model.SearchType;

public final class EventSupplier implements Supplier {

    /**
     * Final and set once, so every call of get on one supplier takes the same branch.
     */
    public final int index;

    public EventSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Cases other than 17 and 22 construct a new event object on each call, so two calls never
        // return the same instance.
        switch (index) {
            // 0 to 5 are document-screen events; only the OBTAIN_IMAGE ones (0, 2, 3) carry an
            // image source, and the rest pass null.
            case 0:
                return new DocumentWrapperTwoEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 1:
                return new DocumentWrapperTwoEvent(DocumentEvent.DELETE_DOCUMENT, null);
            case 2:
                return new DocumentWrapperTwoEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 3:
                return new DocumentWrapperTwoEvent(DocumentEvent.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 4:
                return new DocumentWrapperTwoEvent(DocumentEvent.GOTO_APP_SETTINGS, null);
            case 5:
                return new DocumentWrapperTwoEvent(DocumentEvent.LOGOUT_CONFIRMED, null);
            // 6 to 12 cover three contact actions with no argument: EXIT (6, 9),
            // DECIDED_NOT_TO_CANCEL_ORDER (7, 8, 11, 12) and CANCEL_ORDER_FROM_WARNING (10).
            case 6:
                return new OfferEvent(CustomerContactAction.EXIT, null);
            case 7:
                return new OfferEvent(CustomerContactAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 8:
                return new OfferEvent(CustomerContactAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 9:
                return new OfferEvent(CustomerContactAction.EXIT, null);
            case 10:
                return new OfferEvent(CustomerContactAction.CANCEL_ORDER_FROM_WARNING, null);
            case 11:
                return new OfferEvent(CustomerContactAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 12:
                return new OfferEvent(CustomerContactAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 13:
                return new ThreeDsFocusEvent(CvvDialogEvent.CLOSE_DIALOG, null);
            // 14 and 15 set the recipient search type to vehicle or phone number; 16 dismisses
            // that choice and passes null.
            case 14:
                return new QuoteEvent(RecipientSearchAction.SET_SEARCH_TYPE, SearchType.BY_VEHICLE_NUMBER);
            case 15:
                return new QuoteEvent(RecipientSearchAction.SET_SEARCH_TYPE, SearchType.BY_PHONE_NUMBER);
            case 16:
                return new QuoteEvent(RecipientSearchAction.DISMISS_SET_SEARCH_TYPE, null);
            case 17:
                return Rx.onObservable(z60.y_2.a);
            case 18:
                return new PhoneEntryActionEvent(PhoneEntryEvent.EXIT, null);
            case 19:
                return new EnumObjectEvent10(FeedbackEvent.SUCCESS_CONFIRMED, null);
            case 20:
                return new WarningEvent(SettingsAction.ADD_TO_CALENDAR, null);
            case 21:
                return new WarningEvent(SettingsAction.ADD_CREDIT, null);
            // The caller receives null for index 22 and must cope with a missing event.
            case 22:
                return null;
            case 23:
                return new SignUpActionEvent(SignUpEvent.EXIT, null);
            // 24 to 28 and the default are profile events; only OBTAIN_IMAGE carries an image
            // source, the camera for 27 and the gallery for 28.
            case 24:
                return new ProfileSaveEvent(ProfileEvent.GOTO_APP_SETTINGS, null);
            case 25:
                return new ProfileSaveEvent(ProfileEvent.SAVE, null);
            case 26:
                return new ProfileSaveEvent(ProfileEvent.LOGOUT_CONFIRMED, null);
            case 27:
                return new ProfileSaveEvent(ProfileEvent.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 28:
                return new ProfileSaveEvent(ProfileEvent.OBTAIN_IMAGE, ImageSource.GALLERY);
            // Reached by 29 and by any unlisted index, for example -1 or 100, so an out-of-range
            // index never raises an error here.
            default:
                return new ProfileSaveEvent(ProfileEvent.DELETE_CURRENT_AVATAR, null);
        }
    }
}
