package app.functions;

import app.network.ConfigResult;
import app.remoteconfig.ReserveConfigMapper;

/**
 * Functions of the config loader, chosen by kind: 3 is the reserve configs' verdict on a fetch's
 * answer (true for a 2xx answer with a body), 4 gives a reserve config's update signals.
 */
public final class IndexedFunction implements java.util.function.Function<Object, Object>, p60.h_2<Object, Object> {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3: {
                ConfigResult.Response response = ((ConfigResult) value).response;
                // guess: any 2xx answer with a body counts as good.
                return response != null && response.statusCode / 100 == 2 && response.body != null;
            }
            case 4:
                return ((ReserveConfigMapper.ReserveConfig) value).updates.asStream();
            default:
                throw new IllegalStateException("Unknown function kind " + kind);
        }
    }
}
