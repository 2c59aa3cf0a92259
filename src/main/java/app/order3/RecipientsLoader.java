/*
 * Feeds the phone search screen, with accept's behaviour chosen by kind. Kind 0 dismisses on true,
 * 2 shows recipients and the empty placeholder, and any other kind shows progress. apply_2 turns
 * an optional query into a recipient search. The API result is wrapped with a search-type mapper,
 * an empty-list fallback, a RecipientFilter, a kind-3 loader that shows progress, and finally an
 * OrderMapper, in that order.
 */
package app.order3;

import app.api.RecipientSearchRequest;
import app.data.RecipientsApi;
import model.SearchType;
import app.functions.RecipientFilter;
import app.mappers.OrderMapper;
import app.model.Destination;
import app.ui.events.SearchAction;
import app.money.StringTrimmer;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class RecipientsLoader implements p60.f_2, p60.h_2 {

    public final int kind;
    public final PhoneSearchScreen screen;

    public RecipientsLoader(PhoneSearchScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 0:
                boolean dismiss = (Boolean) arg;
                PhoneSearchScreen phoneSearchScreen = screen;
                if (dismiss) {
                    phoneSearchScreen.dismiss();
                }
                break;
            case 2:
                List recipients = (List) arg;
                SearchAction action = SearchAction.SHOW_RECIPIENTS;
                screen.dispatch(action, recipients);
                // The placeholder needs both an empty list and a blank search text; "" with no
                // results gives true, "abc" with no results gives false.
                boolean showPlaceholder = recipients.isEmpty() && StringTrimmer.isBlank(screen.searchText);
                action = SearchAction.SHOW_EMPTY_LIST_PLACEHOLDER;
                PhoneSearchScreen searchScreen = screen;
                searchScreen.dispatch(action, showPlaceholder);
                break;
            default:
                // Kind 3, created in apply_2, lands here, and any value it receives shows
                // progress.
                n60.c_2 subscription = (n60.c_2) arg;
                SearchAction action2 = SearchAction.SHOW_PROGRESS;
                PhoneSearchScreen searchScreen2 = screen;
                searchScreen2.dispatch(action2, true);
                break;
        }
    }

    @Override
    public Object apply_2(Object arg) {
        Optional optional = (Optional) arg;
        if (!optional.isPresent()) {
            // An empty query skips the API and returns the empty list.
            return m60.t_2.f(Collections.EMPTY_LIST);
        }
        PhoneSearchScreen screen = this.screen;
        search.SearchSource source = screen.searchSource;
        SearchType searchType = screen.searchType;
        String query = (String) optional.get();
        app.analytics.Analytics filter = screen.analytics;
        // Lowercased with the default locale, so "AB12" becomes "ab12".
        String normalizedQuery = query.toLowerCase();
        RecipientsApi api = screen.dataSource.api;
        RecipientSearchRequest request = new RecipientSearchRequest();
        // Any other search type leaves both request fields unset.
        if (searchType == SearchType.BY_PHONE_NUMBER) {
            request.phoneNumber = normalizedQuery;
        } else if (searchType == SearchType.BY_VEHICLE_NUMBER) {
            request.vehicleNumber = normalizedQuery;
        }
        m60.h_2 maybeList = api.client.service.searchRecipients(request);
        com.google.firebase.messaging.a0_2 mapper = new com.google.firebase.messaging.a0_2(searchType, 9);
        m60.t_2 single = app.payment3.q_2.d(new x60.p_2(maybeList, mapper, 1)).c(Collections.EMPTY_LIST);
        RecipientFilter recipientFilter = new RecipientFilter(filter, 6);
        m60.t_2 filtered = app.payment3.q_2.f(new a70.m(single, recipientFilter, 1));
        RecipientsLoader progress = new RecipientsLoader(screen, 3);
        m60.t_2 withProgress = app.payment3.q_2.f(new a70.k_2(filtered, progress, 1));
        OrderMapper resultHandler = new OrderMapper(screen, 9);
        return app.payment3.q_2.f(new a70.j_2(withProgress, resultHandler, 0));
    }
}
