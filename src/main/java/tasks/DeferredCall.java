package tasks;

import app.compat2.RemoteConfigRepository;
import app.rx.SharedInstance;

import java.util.concurrent.Callable;

/**
 * A call run afresh on each subscription, chosen by kind. Kind 5 fetches the remote config of a
 * RemoteConfigRepository: while it runs, the repository's fetching state is true; the raw payload
 * is stored and applied before fetchSubject is signalled, and the call returns the payload.
 */
public final class DeferredCall implements Callable<Object> {
    public final Object target;
    public final int kind;

    public DeferredCall(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (kind != 5) {
            throw new IllegalStateException("Unknown call kind " + kind);
        }
        RemoteConfigRepository repository = (RemoteConfigRepository) target;
        repository.fetchingState.onNext(Boolean.TRUE);
        try {
            byte[] rawData = repository.fetchClient.fetch();
            if (rawData == null) {
                throw new IllegalStateException("The server sent no remote config.");
            }
            repository.storeRawData(rawData);
            repository.parse(rawData);
            repository.fetchSubject.onNext(SharedInstance.INSTANCE);
            return rawData;
        } finally {
            repository.fetchingState.onNext(Boolean.FALSE);
        }
    }
}
