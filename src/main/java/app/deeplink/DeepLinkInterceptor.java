/*
 * Maps one input to a reactive result, and the field kind picks which of four behaviours apply_2
 * runs. Kinds 0 and 2 run the same steps: they wrap a CacheFetcher over the cache source and the
 * navigation info, then call e with m.q of that same info. Kind 1 resolves a link string. It
 * builds a lookup in the page service's sorted store and a query sent through the message router,
 * then joins them with r. Any other kind passes navigation info through, except a saved-page
 * navigation, which is rebuilt from a tag held in settings.
 */
package app.deeplink;

import a70.s_2;

import lookup.Lookup;

import app.api.PageQuery;
import app.dispatch11.PageRepositoryFacade;
import app.di.MessageRouter;
import app.inject.PageLoader;
import app.inject.PageService;
import app.navigation.NavigationInfo;
import app.sdk.core.LinkResolver;
import app.state2.SortedStore;

import com.google.android.gms.internal.mlkit_vision_face_bundled.pe_2;

import app.payment3.q_2;

import settings.SettingsStore;

import app.order3.DeepLinkDependencies;

import m60.m;
import m60.t_2;


import p60.h_2;

import app.model.Destination;

import x60.o_2;

import cache.CacheFetcher;
import cache.CacheSource;

import java.util.Optional;

public final class DeepLinkInterceptor implements h_2 {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    /**
     * Read afresh on each call; its cacheSource, linkResolver and settingsStore fields are cast to
     * concrete types where they are used.
     */
    public final DeepLinkDependencies context;

    public DeepLinkInterceptor(DeepLinkDependencies context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object apply_2(Object o) {
        switch (kind) {
            case 0: {
                NavigationInfo navigationInfo = (NavigationInfo) o;
                CacheSource cacheSource = (CacheSource) context.cacheSource;
                // getClass() on a null source throws NullPointerException before the fetcher is
                // built.
                cacheSource.getClass();
                CacheFetcher fetcher = new CacheFetcher(cacheSource, navigationInfo, 1);
                return q_2.b(new v60.f_2(fetcher, 2)).e(m.q(navigationInfo));
            }
            case 1: {
                String s = (String) o;
                DeepLinkDependencies deps = context;
                t_2 maybe;
                // A null link yields a t_2 over Optional.empty() and never touches the resolver.
                if (s == null) {
                    deps.getClass();
                    maybe = t_2.f(Optional.empty());
                } else {
                    LinkResolver resolver = (LinkResolver) deps.linkResolver;
                    // Destination.parse may return null, and that case returns the constant
                    // x60.m.a without running any page lookup.
                    Destination destination = Destination.parse(s);
                    m60.h_2 single;
                    if (destination == null) {
                        resolver.getClass();
                        single = q_2.d(x60.m.a);
                    } else {
                        PageService pageService = (PageService) resolver.pageService;
                        SortedStore sortedStore = pageService.store;
                        sortedStore.getClass();
                        // The lookup is given the parsed destination and the page service's store.
                        Lookup lookup = new Lookup(8, sortedStore, destination);
                        m60.h_2 single1 = q_2.d(new x60.q_2(lookup));
                        PageRepositoryFacade facade = pageService.pageRepository;
                        MessageRouter messageRouter = facade.messageRouter;
                        PageQuery query = new PageQuery();
                        query.destination = destination;
                        // The query carrying the destination is sent here for every link that
                        // parses. This happens while the result is being built, and r does not get
                        // to decide first.
                        t_2 maybe1 = messageRouter.messageSink.send(query);
                        PageLoader pageLoader = new PageLoader(facade, 1);
                        maybe1.getClass();
                        // The router's reply is passed through a PageLoader over the same facade;
                        // r60.f_2.g is then applied as the error mapper.
                        m60.h_2 single3 = q_2.d(new s_2(maybe1, pageLoader, 0));
                        p60.i_2 errorMapper = r60.f_2.g;
                        single3.getClass();
                        // The store lookup single1 is joined by r with the router path, so both
                        // sources feed the one single.
                        single = single1.r(q_2.d(new o_2(single3, errorMapper, 1)));
                    }
                    // Both inner branches converge here, so kind 1 always returns a t_2.
                    maybe = single.v();
                }
                return maybe;
            }
            case 2: {
                // Same steps as kind 0.
                NavigationInfo navigationInfo = (NavigationInfo) o;
                CacheSource cacheSource = (CacheSource) context.cacheSource;
                cacheSource.getClass();
                CacheFetcher fetcher = new CacheFetcher(cacheSource, navigationInfo, 1);
                return q_2.b(new v60.f_2(fetcher, 2)).e(m.q(navigationInfo));
            }
            default: {
                NavigationInfo navigationInfo = (NavigationInfo) o;
                m result;
                // A saved-page navigation is replaced by one built from the stored short link tag.
                if (navigationInfo.values.containsKey("NAVIGATION_INFO_TYPE")
                        && ((String) navigationInfo.values.get("NAVIGATION_INFO_TYPE")).equals("NAVIGATE_TO_SAVED_PAGE_TYPE")) {
                    // If short_link_tag is unset, the default passed here is used, and pe_2.b
                    // converts the string into the values for the new navigation.
                    String s = ((SettingsStore) context.settingsStore).preferences.getString("short_link_tag", "");
                    result = m.q(new NavigationInfo(pe_2.b(s)));
                } else {
                    // Any other navigation is returned unchanged, wrapped by m.q.
                    result = m.q(navigationInfo);
                }
                return result;
            }
        }
    }
}
