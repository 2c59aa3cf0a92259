/*
 * Turns the upload target from LogManager's log flow into an upload completion, or handles an
 * upload error. apply sends a request to the target's url, configured with the key field, and
 * returns its completion. accept re-registers the key's hash code after a failure.
 */
package app.logging;

import app.RequestBuilder;
import completables.CompletionFactory;
import dispatch.ActionDispatcher;
import functions.ValueConsumer;
import functions.ValueFunction;
import app.payment3.Rx;
import request.Request;
import upload.UploadTarget;

import java.util.Optional;

public final class ErrorLogUploader implements ValueFunction, ValueConsumer {
    public final LogManager manager;
    /**
     * Holds the log content when used as the upload function and the storage key when used as the
     * error consumer; LogManagerCallback creates it both ways.
     */
    public final String key;

    public ErrorLogUploader(LogManager manager, String str) {
        this.manager = manager;
        this.key = str;
    }

    @Override
    public void accept(Object obj) {
        Throwable th2 = (Throwable) obj;
        this.manager.keyMap.addHashCode(this.key);
    }

    @Override
    public Object apply(Object obj) {
        Optional optional = (Optional) obj;
        if (optional.isPresent()) {
            RequestBuilder builder = Request.builder(((UploadTarget) optional.get()).url);
            LogManager owner = this.manager;
            builder.configure(new ActionDispatcher(3, owner, this.key));
            Request uploadRequest = builder.build();
            return owner.connectivity.execute(uploadRequest).asCompletion();
        }
        RuntimeException runtimeException = new RuntimeException("No url.");
        return Rx.wrapCompletable(new CompletionFactory(runtimeException, 1));
    }
}
