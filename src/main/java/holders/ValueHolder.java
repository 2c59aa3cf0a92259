package holders;

import an.Config;

import com.google.android.gms.internal.mlkit_vision_face_bundled.u9_2;

import dq.KeyWrapper;

public final class ValueHolder extends u9_2 {
    public final Object value;
    /**
     * The two values of a holder that carries a pair (a feature screen's data source and its
     * settings store); null until its builder sets them.
     */
    public Object primary;
    public Object secondary;

    // mode 1 wraps the config's key, any other mode keeps the config itself
    public ValueHolder(Config config, int mode) {
        super();
        if (mode == 1) {
            Object data = null;
            // With mode 1, a null config or a null key leaves value null instead of failing.
            if (config != null && config.key != null) {
                data = new KeyWrapper(config.key);
            }
            this.value = data;
        } else {
            this.value = config;
        }
    }
}
