/*
 * Turns payment-method server responses into top-up method lists in four modes chosen by kind,
 * each new instance reusing the same repository. Kind 1 sends each response in a collection to a
 * kind-2 loader. Kind 2 looks up the cached TopUpMethods for the response's account and, through
 * s, joins it to a list built from the response's groups. Kind 0 then stores that list in the
 * TopUpStore cache. The default kind expands one PaymentMethodGroup into its items.
 */
package app.dispatch6;

import app.api.PaymentMethodGroup;
import app.api.PaymentMethodsResponse;
import app.state2.TripCache;
import app.collect.MapCollector;
import app.dispatch2.SwitchRunnable;
import app.dto.AccountId;
import app.inject.TopUpStore;
import app.booking.Validator;
import app.topup.TopUpMethods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import z60.m0_2;

public final class PaymentMethodLoader implements p60.h_2 {
    private final Validator repository;
    private final int kind;

    public PaymentMethodLoader(final Validator repository, final int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object apply_2(final Object value) {
        switch (this.kind) {
            case 0: {
                final TopUpMethods topUp = (TopUpMethods) value;
                final m60.t_2 single = m60.t_2.f(topUp);
                final TripCache cache = ((TopUpStore) this.repository.topUpStore).cache;
                // The write goes to the TripCache of the repository's TopUpStore, the same cache
                // kind 2 reads by accountId. The topUp passed on downstream is the one handed to
                // the store.
                final SwitchRunnable store = new SwitchRunnable(15, cache, topUp);
                final m60.a_2 storing = app.payment3.q_2.b(new v60.f_2(store, 2));
                final p60.i_2 emptyAction = r60.f_2.g;
                final m60.a_2 completable = app.payment3.q_2.b(new a70.o_2(6, storing, emptyAction));
                final BoundValueFunction andThen = new BoundValueFunction(completable, 7);
                return app.payment3.q_2.f(new a70.m(single, andThen, 0));
            }
            case 1: {
                final Collection responses = (Collection) value;
                // A new kind-2 loader is needed because kind is fixed per instance. Both share
                // this repository.
                return m60.m.o(responses).l(new PaymentMethodLoader(this.repository, 2)).B().p();
            }
            case 2: {
                final PaymentMethodsResponse methodsResult = (PaymentMethodsResponse) value;
                final Validator repository = this.repository;
                final TopUpStore topUpStore = (TopUpStore) repository.topUpStore;
                final AccountId accountId = methodsResult.accountId;
                final m60.h_2 cached = m60.h_2.m((TopUpMethods) topUpStore.cache.entries.get(accountId));
                final ArrayList groups = methodsResult.groups;
                m60.t_2 byType;
                // A null or empty groups list starts from Collections.EMPTY_MAP, so the build and
                // list steps still run for an account with no groups.
                if (groups != null && !groups.isEmpty()) {
                    // Default-kind loaders expand each group's items. ResponseExtractor 5 keys
                    // them by ResultInfo.type, and 6 turns each type group into a
                    // (PaymentMethodType, category map) pair. Then 7 supplies the
                    // PaymentMethodType key for MapCollector.
                    final m60.m items = m60.m.o(groups).l(new PaymentMethodLoader(repository, 3));
                    final ResponseExtractor typeKey = new ResponseExtractor(5);
                    final int bufferSize = m60.f_2.b;
                    r60.f_2.a(bufferSize, "bufferSize");
                    final m60.m typeGroups = app.payment3.q_2.e(new m0_2(items, typeKey, bufferSize, 0));
                    final ResponseExtractor toTypeMap = new ResponseExtractor(6);
                    final m60.m typeMaps = app.payment3.q_2.e(new z60.d0_2(typeGroups, toTypeMap, 2));
                    final ResponseExtractor typeOf = new ResponseExtractor(7);
                    final e.o_2 mapOf = new e.o_2(29);
                    final MapCollector collector = new MapCollector(18, mapOf, typeOf);
                    byType = app.payment3.q_2.f(new z60.d_2(typeMaps, collector));
                }
                else {
                    byType = m60.t_2.f(Collections.EMPTY_MAP);
                }
                final e0.g_2 build = new e0.g_2(5, repository, methodsResult);
                final m60.t_2 built = app.payment3.q_2.f(new a70.m(byType, build, 0));
                final com.google.firebase.messaging.a0_2 toList = new com.google.firebase.messaging.a0_2(methodsResult, 20);
                final m60.t_2 listed = app.payment3.q_2.f(new a70.m(built, toList, 1));
                // Storing happens only on the freshly built list. The cached value read above is
                // not written back.
                final PaymentMethodLoader storeStep = new PaymentMethodLoader(repository, 0);
                return cached.s(app.payment3.q_2.f(new a70.m(listed, storeStep, 0))).p();
            }
            default: {
                final PaymentMethodGroup group = (PaymentMethodGroup) value;
                final ArrayList items = group.items;
                m60.m observable;
                // A group with null items yields z60.y_2.a instead of failing. Otherwise each item
                // is mapped by e0.g_2 with the repository and its own group.
                if (items == null) {
                    observable = app.payment3.q_2.e(z60.y_2.a);
                }
                else {
                    final m60.m source = m60.m.o(items);
                    final e0.g_2 mapItem = new e0.g_2(3, this.repository, group);
                    observable = app.payment3.q_2.e(new z60.d0_2(source, mapItem, 1));
                }
                return observable;
            }
        }
    }
}
