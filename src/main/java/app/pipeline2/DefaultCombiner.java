/*
 * Keyed store of DetailsItem entries, one per key. Its onChanged hook only casts its arguments.
 * StreamCombiner and EventRouter put details into it, release them and reference-count them
 * through the KeyedStore API.
 */
package app.pipeline2;

import app.data.Snapshot;
import app.model.Details;
import app.store.DetailsItem;
import app.store.KeyedStore;
import app.store.StoreItem;

public final class DefaultCombiner extends KeyedStore {
    public DefaultCombiner(int i) {
        // The int goes straight to KeyedStore. FlowHub builds this store with 1.
        super(i);
    }

    @Override
    public final StoreItem createItem() {
        return new DetailsItem();
    }

    @Override
    public final void onChanged(StoreItem item, Snapshot previous, Snapshot current) {
        // details changes need no further propagation
        DetailsItem detailsItem = (DetailsItem) item;
        Details previousDetails = (Details) previous;
        Details currentDetails = (Details) current;
    }
}
