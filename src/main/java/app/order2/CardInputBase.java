package app.order2;

import app.driver.flow.ScreenPresenter;

import app.factories.MainScreenPresenter;

import payment.form.ViewMapper;

import ui.AnimatedScreen;
import ui.SimpleScreen;
import ui.TextField2;
import ui.ViewModelSubjects;

public abstract class CardInputBase extends ScreenPresenter {

    public final TextField2 cardNumberField;
    public final TextField2 expiryField;
    public final ViewModelSubjects cvvField;
    public final SimpleScreen frontImageField;
    public final SimpleScreen backImageField;
    public final AnimatedScreen submitButton;
    /** The back (or close) icon button and the text button of the toolbar, under the base's names. */
    public final ui.ClickableScreen backButton = screenState;
    public final SimpleScreen holderNameField = tripState;
    /** The screen's alerts (the base's trip stream); the answers come back on its events. */
    public final ui.TripStream eventSink = tripStream;
    /** The screen's wait overlay (the base's state stream). */
    public final overlays.DialogHost dialog = stateStream;

    /**
     * StateSelector indices 0, 1 and 2 cast the view to DocumentsActivity, so a subclass must be
     * bound to that activity or the image and submit fields fail on first use.
     */
    public CardInputBase(MainScreenPresenter base) {
        super(base);
        ViewMapper cardNumberField = new ViewMapper(27);
        this.cardNumberField = new TextField2(this, cardNumberField);
        ViewMapper expiredField = new ViewMapper(28);
        expiryField = new TextField2(this, expiredField);
        ViewMapper cvvField = new ViewMapper(29);
        this.cvvField = new ViewModelSubjects(this, cvvField);
        StateSelector frontImageField = new StateSelector(0);
        this.frontImageField = new SimpleScreen(this, frontImageField);
        StateSelector backImageField = new StateSelector(1);
        this.backImageField = new SimpleScreen(this, backImageField);
        StateSelector submitButton = new StateSelector(2);
        this.submitButton = new AnimatedScreen(this, submitButton);
    }
}
