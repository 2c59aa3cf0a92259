/*
 * Screen that acts on URL events. Ordinal 0 finishes the flow. Ordinal 1 either publishes
 * OPEN_URL_EXTERNAL for the URL or posts it as a TextToken, depending on an externalBrowser value
 * read from it. Its controller is a ScreenPresenter with the list hidden.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.pe_2;

import app.bus.Event;
import app.command.UrlAction;
import app.di.AppComponent;
import app.event.GenericWrapperEvent;
import app.event.UrlEvent;
import app.driver.flow.BaseController;
import app.money.StringTrimmer;
import app.screen.PresenterScreen;
import app.session.ScreenPresenter;
import app.view.DetailSheet;
import app.view.TextToken;

import java.util.Objects;

public final class UrlHandlerPresenter extends PresenterScreen {
    @Override
    public final void handleAction(Event event) {
        GenericWrapperEvent wrapper = (GenericWrapperEvent) event;
        int ordinal = ((UrlEvent) wrapper.type).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                String url = (String) wrapper.payload;
                UrlAction action = UrlAction.POST_URL;
                try {
                    // Opening externally needs externalBrowser to have text and equal "true"
                    // ignoring case, such as TRUE or True. Any other value, including a missing
                    // one, posts the URL instead.
                    String externalBrowser = (String) pe_2.b(url).get("externalBrowser");
                    if (StringTrimmer.hasText(externalBrowser) && Objects.equals(externalBrowser.toLowerCase(), "true")) {
                        this.publish(UrlAction.OPEN_URL_EXTERNAL, url);
                    } else {
                        this.publish(action, new TextToken(url));
                    }
                } catch (Exception e) {
                    this.formatter.logException("Error on handle url from platform.", e);
                    this.publish(action, new TextToken(url));
                }
            }
        } else {
            this.finishFlow();
        }
    }

    @Override
    public final BaseController createController() {
        ScreenPresenter screenPresenter = new ScreenPresenter(this.getScreenContext(), 5);
        ((DetailSheet) screenPresenter.binding).listModel.setVisible(false);
        return screenPresenter;
    }

    @Override
    public final void initialize() {
        this.services.graph.chatComponent.getClass();
    }

    public UrlHandlerPresenter(AppComponent appComponent) {
        super(appComponent);
    }
}
