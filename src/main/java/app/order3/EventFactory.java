/*
 * Supplies one value per call, chosen by the index fixed at construction: most cases build a fresh
 * UI event that pairs an action constant with an optional payload, and others read a clock or
 * create a state object. get() builds a new value each time it runs, so no instance is shared
 * between calls. Indexes outside 0 to 17 skip the switch and reach the value after it.
 */
package app.order3;

import app.ui.actions.AccountAction;
import app.ui.actions.AmountNotesAction;
import app.ui.actions.ApprovalPromptAction;
import app.ui.actions.ExpandEvent;
import app.ui.actions.IntroEvent;
import app.ui.actions.ItemEvent;
import app.ui.actions.JobEvent;
import app.ui.actions.LoadEvent;
import app.ui.actions.SelectionEvent;
import app.ui.actions.StripeOnboardingAction;
import app.ui.actions.VehicleEditAction;
import app.ui.actions.WalletAction;
import app.cancel.DriverNavigation;
import app.event.CallConfirmEvent;
import app.event.DocumentEvent;
import app.event.DocumentWrapperTwoEvent;
import app.event.PersonalDataEvent;
import app.event.PhoneEvent;
import app.event.UrlWrapperEvent;

import java.time.ZonedDateTime;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import android.os.SystemClock;

public final class EventFactory implements Supplier {
    public final int index;

    public EventFactory(int index) {
        this.index = index;
    }

    /**
     * The navigation argument is not stored; this constructor only pins index to 2, so get()
     * returns SystemClock.elapsedRealtime() read at call time.
     */
    public EventFactory(DriverNavigation interactor) {
        index = 2;
    }

    @Override
    public final Object get() {
        // For example, indexes 13 and 14 both give OBTAIN_IMAGE selection events that differ only
        // in the camera or gallery source passed as payload.
        switch (index) {
            case 0:
                return new ItemEvent(AccountAction.LOGOUT_CONFIRMED, null);
            case 1:
                return new ItemEvent(AccountAction.CONFIRM_DELETE_ACCOUNT, null);
            case 2:
                // The clock is read on each call rather than at construction, so two calls give
                // different boxed Long millisecond values.
                return SystemClock.elapsedRealtime();
            case 3:
                return new ExpandEvent(AmountNotesAction.CONFIRM_SUCCESS, null);
            case 4:
                return app.payment3.q_2.b(v60.h_2.a);
            case 5:
                return new IntroEvent(StripeOnboardingAction.EXIT, null);
            case 6:
                return ZonedDateTime.now();
            case 7:
                return new PhoneEvent(CallConfirmEvent.CONFIRM_CALL, null);
            case 8:
                return new uv.InitialState();
            case 9:
                return new UrlWrapperEvent(PersonalDataEvent.EXIT, null);
            case 10:
                return new LoadEvent(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, null);
            case 11:
                // The approval confirmation is nested: a JobEvent travels as the payload of a
                // CUSTOM document event.
                return new DocumentWrapperTwoEvent(DocumentEvent.CUSTOM, new JobEvent(ApprovalPromptAction.CONFIRM_APPROVAL_REQUIRED, null));
            case 12:
                return new SelectionEvent(VehicleEditAction.CONFIRM_PHOTO_INSTRUCTIONS, null);
            case 13:
                return new SelectionEvent(VehicleEditAction.OBTAIN_IMAGE, app.images.ImageSource.CAMERA);
            case 14:
                return new SelectionEvent(VehicleEditAction.OBTAIN_IMAGE, app.images.ImageSource.GALLERY);
            case 15:
                return new SelectionEvent(VehicleEditAction.DELETE_IMAGE, null);
            case 16:
                return new SelectionEvent(VehicleEditAction.CONFIRM, null);
            case 17:
                return new SelectionEvent(VehicleEditAction.GOTO_APP_SETTINGS, null);
        }
        return new NoSuchElementException("Url is empty.");
    }
}
