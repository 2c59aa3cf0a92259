/*
 * Routes callbacks for an ItemListFragment through one class, picked by an integer action code
 * fixed at construction. accept handles values pushed to the screen: codes 3 and 9 store the
 * chosen place and close the screen, 4 and 6 switch the progress indicator on and off, 7 stores
 * the item list, and 8 or any other code sends hints. apply_2 turns an input into a new value or
 * stream: code 0 looks up a list item by position, 1 loads place details, 2 runs a login-guarded
 * session call, and any other code runs a place search. Both methods work on the same screen, so
 * code 0 reads the list that code 7 stored.
 */
package app.order3;

import api.ItemRef;

import java.util.Collections;
import java.util.List;

public final class ActionHandler implements p60.h_2, p60.f_2 {

    /**
     * Selects the branch in both accept and apply_2. A code not matched in a method falls into its
     * default branch, which casts the input to String.
     */
    public final int action;
    public final ItemListFragment screen;

    public ActionHandler(ItemListFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void accept(Object obj) {
        // Each branch casts obj to the type its code expects, so pairing a code with a value of
        // another type fails with ClassCastException.
        switch (this.action) {
            case 3:
                {
                    model.Place place = (model.Place) obj;
                    ItemListFragment itemListFragment = this.screen;
                    itemListFragment.selectedItem = place;
                    itemListFragment.close();
                    return;
                }
            case 4:
                {
                    String query = (String) obj;
                    commands.ItemListCommand command = commands.ItemListCommand.SHOW_PROGRESS;
                    Boolean visible = Boolean.TRUE;
                    this.screen.sendWithData(command, visible);
                    return;
                }
            case 6:
                {
                    List results = (List) obj;
                    commands.ItemListCommand command = commands.ItemListCommand.SHOW_PROGRESS;
                    Boolean visible = Boolean.FALSE;
                    this.screen.sendWithData(command, visible);
                    return;
                }
            case 7:
                // apply_2 code 0 indexes into this list, so the positions it receives must be
                // valid for the list stored here.
                this.screen.items = (List) obj;
                return;
            case 8:
                {
                    List hints = (List) obj;
                    commands.ItemListCommand command = commands.ItemListCommand.SHOW_HINTS;
                    this.screen.sendWithData(command, hints);
                    return;
                }
            case 9:
                {
                    model.Place place = (model.Place) obj;
                    ItemListFragment itemListFragment = this.screen;
                    itemListFragment.selectedItem = place;
                    itemListFragment.close();
                    return;
                }
            default:
                {
                    String query = (String) obj;
                    commands.ItemListCommand command = commands.ItemListCommand.SHOW_HINTS;
                    ItemListFragment itemListFragment = this.screen;
                    // Hints are rebuilt from the screen's createItems(), not from the incoming
                    // string.
                    itemListFragment.sendWithData(command, itemListFragment.createItems());
                    return;
                }
        }
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.action) {
            case 0:
                {
                    app.bus.TypedEvent event = (app.bus.TypedEvent) obj;
                    // The event payload is the position to look up. A payload outside 0 to size
                    // minus 1 makes List.get throw IndexOutOfBoundsException, and a payload that
                    // is not an Integer fails the cast.
                    return (listing.ListItem) this.screen.items.get((Integer) event.payload);
                }
            case 1:
                {
                    listing.ListItem item = (listing.ListItem) obj;
                    ItemListFragment itemListFragment = this.screen;
                    tracking.Tracker tracker = itemListFragment.presenter;
                    ItemRef ref = item.ref;
                    // The tracker's extra and name fields serve as the repository and as the id
                    // passed to the loader; both are cast, so other types fail here.
                    data.PlaceRepository repository = (data.PlaceRepository) tracker.extra;
                    String itemId = (String) tracker.name;
                    places.PlaceStore placeStore = repository.store;
                    String id = ref.id;
                    // Cached details first, otherwise load them
                    m60.h_2 cached = m60.h_2.m((model.PlaceDetails) ((app.cache.MemoryCache) placeStore.detailsCache.entries).get(id));
                    loaders.PlaceDetailsLoader loader = new loaders.PlaceDetailsLoader(repository, ref, itemId, 4);
                    m60.t_2 details = cached.s(app.payment3.q_2.f(new a70.e_2(loader, 0)));
                    // The details value is wrapped first with a TrackerAction in mode 1 and then
                    // with a ResultMapper bound to this screen and item.
                    tracking.TrackerAction trackerAction = new tracking.TrackerAction(tracker, 1);
                    m60.t_2 tracked = app.payment3.q_2.f(new a70.k_2(details, trackerAction, 2));
                    mappers.ResultMapper mapper = new mappers.ResultMapper(itemListFragment, item);
                    return app.payment3.q_2.f(new a70.m(tracked, mapper, 1)).p();
                }
            case 2:
                {
                    model.Place place = (model.Place) obj;
                    ItemListFragment itemListFragment = this.screen;
                    sessions.SessionManager sessionManager = itemListFragment.sessionManager;
                    // The place goes into a SessionCall in mode 3, and requireLogin receives it
                    // together with the screen and a SessionFallback in mode 14.
                    calls.SessionCall call = new calls.SessionCall(3, sessionManager, place);
                    sessions.SessionFallback fallback = new sessions.SessionFallback(sessionManager, 14);
                    m60.h_2 result = ((auth.AuthGate) sessionManager.authGate).requireLogin(itemListFragment, call, fallback);
                    app.values.ValueMapper mapper = new app.values.ValueMapper(6);
                    return app.payment3.q_2.d(new x60.p_2(result, mapper, 0));
                }
            default:
                {
                    String query = (String) obj;
                    tracking.Tracker tracker = this.screen.presenter;
                    model.LocationFix fix = ((data.LocationProvider) tracker.locationProvider).lastKnown();
                    model.Coordinates coordinates = geo.LocationUtils.toCoordinates(fix);
                    // Fall back to a fixed point when no location is known
                    model.Coordinates center = coordinates == null
                            ? new model.Coordinates(Double.valueOf(38.48169610657401), Double.valueOf(22.501317594337156)) : coordinates;
                    // The fix's own radius is used only when config.Modes.matches(1, 2) holds and
                    // a fix exists. Otherwise the radius is 30000, for example when lastKnown
                    // returns null.
                    float radius = config.Modes.matches(1, 2) && fix != null ? fix.radius : 30000.0F;
                    data.PlaceRepository repository = (data.PlaceRepository) tracker.extra;
                    Float boxedRadius = radius;
                    String itemId = (String) tracker.name;
                    places.PlaceStore placeStore = repository.store;
                    places.SearchQuery searchQuery = new places.SearchQuery(query, center, boxedRadius);
                    // The cache lookup and the PlaceSearchCall get the same query text, center and
                    // radius.
                    m60.h_2 cached = m60.h_2.m((List) ((app.cache.MemoryCache) placeStore.searchCache.entries).get(searchQuery));
                    data.PlaceSearchCall call = new data.PlaceSearchCall(repository, query, center, boxedRadius, itemId);
                    m60.h_2 results = cached.r(app.payment3.q_2.d(new x60.f_2(call, 1))).e(new tracking.TrackerAction(tracker, 0));
                    p60.i_2 predicate = r60.f_2.g;
                    // Collections.EMPTY_LIST is supplied as the alternative list before ListMapper
                    // in mode 6 maps the result.
                    m60.t_2 resultList = app.payment3.q_2.d(new x60.o_2(results, predicate, 1)).s(m60.t_2.f(Collections.EMPTY_LIST));
                    ListMapper mapper = new ListMapper(6);
                    return app.payment3.q_2.f(new a70.m(resultList, mapper, 1)).p();
                }
        }
    }
}
