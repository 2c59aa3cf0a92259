package properties;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.format.CardFormatter;
import app.rx.SharedInstance;

import storage.KeyValueStorage;

import theme.config.StorageMaps;

/**
 * The app's named properties (platform, bundle, operator, vpn, ...), kept as one JSON map under
 * "app_properties_map" in storage. Each change is saved and announced on changes.
 */
public final class AppProperties {

    public final KeyValueStorage storage;
    public final Map values;
    public final CardFormatter logger = CardFormatter.forClass(AppProperties.class);
    public final m70.h_2<Object> changes = new m70.h_2<>();

    public AppProperties(KeyValueStorage storage) {
        this.storage = storage;
        HashMap stored = StorageMaps.readStringMap(storage, "app_properties_map",
                (json, key) -> ((tn.JsonObject) json).optString((String) key, null));
        this.values = stored;
    }

    /**
     * Sets one property; a value equal to the current one changes nothing.
     */
    public void set(String key, String value) {
        if (values.containsKey(key) && Objects.equals(values.get(key), value)) {
            return;
        }
        values.put(key, value);
        try {
            StorageMaps.writeStringMap(storage, "app_properties_map", values);
        } catch (Exception e) {
            logger.report(e);
        }
        changes.onNext(SharedInstance.INSTANCE);
    }
}
