package topupstatus;

import android.app.Activity;

import app.binders.AddressState;
import app.binders.ButtonBinder;
import app.di.AppComponent;
import app.factory.RequestBuilder;
import app.format.AmountFormatter;
import app.screen.PresenterScreen;
import app.state2.ValueExtractor;

/**
 * The presenter of the top-up status page (TopUpStatusActivity), which a paid top-up opens
 * (PaymentCallback: RequestBuilder kind 3, with the amount put in, the method and the card's
 * type). The page shows the amount (ValueExtractor 9); its done button (ValueExtractor 12) closes
 * it, and the top-up ends.
 * guess: the tree has no text for the page's main and secondary lines nor names its image, so
 * they show none.
 */
public final class TopUpStatusPresenter extends PresenterScreen {
    public final RequestBuilder request;

    public TopUpStatusPresenter(AppComponent component, RequestBuilder request) {
        super(component);
        this.request = request;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ((AddressState) new ValueExtractor(9).apply(activity)).setText(new AmountFormatter(java.util.Locale.getDefault()).format(request.amount));
        ((ButtonBinder) new ValueExtractor(12).apply(activity)).setOnClick(this::close);
    }
}
