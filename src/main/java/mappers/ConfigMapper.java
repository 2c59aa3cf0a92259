package mappers;

import java.util.HashSet;

import remoteconfig.RemoteConfigListener;

/**
 * Passes each update of one stream to a remote config listener; index tells the stream (0 the
 * session's primary updates, 1 its secondary updates, 2 the remote config's changed keys). The
 * update itself goes on unchanged.
 */
public final class ConfigMapper implements p60.h_2<Object, Object> {
    public final RemoteConfigListener listener;
    public final int index;

    public ConfigMapper(RemoteConfigListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object update) {
        if (index == 2 && update instanceof HashSet) {
            listener.onConfigUpdated((HashSet<String>) update);
        } else {
            // guess: a change of the session is told as an update with no changed keys.
            listener.onConfigUpdated(new HashSet<>());
        }
        return update;
    }
}
