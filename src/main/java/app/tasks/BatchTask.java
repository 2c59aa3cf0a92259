/*
 * Runs a batch's requests one after another on a background thread, then reports each outcome to
 * its request's callback on the main thread. doInBackground keeps either the answer or the thrown
 * exception in a list at the same index as its request, and onPostExecute pairs the two lists by
 * position, so batch.requests must not change while the task runs.
 */
package app.tasks;

import android.os.AsyncTask;
import android.util.Log;

import app.sdk.Request;
import app.sdk.RequestBatch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Sends the requests of a batch in the background, in order, and then tells each request's
 * callback of its answer or its error on the main thread.
 */
public final class BatchTask extends AsyncTask<Void, Void, List<Object>> {
    public final RequestBatch batch;

    public BatchTask(RequestBatch batch) {
        this.batch = batch;
    }

    @Override
    protected List<Object> doInBackground(Void... ignored) {
        List<Object> outcomes = new ArrayList<>(batch.requests.size());
        for (Request request : batch.requests) {
            try {
                outcomes.add(request.execute());
            } catch (Exception e) {
                Log.w(Request.tag, "Request to " + request.path + " failed", e);
                outcomes.add(e);
            }
        }
        return outcomes;
    }

    @Override
    protected void onPostExecute(List<Object> outcomes) {
        for (int i = 0; i < outcomes.size(); i++) {
            Request request = batch.requests.get(i);
            // A request with no callback is skipped, but it still holds its index in both lists.
            if (request.callback == null) {
                continue;
            }
            Object outcome = outcomes.get(i);
            if (outcome instanceof Exception) {
                request.callback.onCompleted(null, (Exception) outcome);
            } else {
                request.callback.onCompleted((JSONObject) outcome, null);
            }
        }
    }
}
