/*
 * Builds state objects from a KeyValueStore fetched from app on each call. Kind 0 yields a new
 * ChatState over that store; any other kind removes the savedAddresses entry from the store and
 * returns a fresh ValueHolder.
 */
package app.state2;

import app.providers.ProviderType;
import factories.IndexedProvider;
import holders2.ValueHolder;
import data.KeyValueStore;

public final class StateProvider implements ProviderType {
    public final int kind;
    public final IndexedProvider app;

    public StateProvider(IndexedProvider app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                KeyValueStore store = (KeyValueStore)app.get();

                return new ChatState(store);
            }
        }
        KeyValueStore store = (KeyValueStore)app.get();

        ValueHolder holder = new ValueHolder();
        // The removal happens each time this kind is requested, before the empty holder is
        // returned.
        store.remove("savedAddresses");

        return holder;
    }
}
