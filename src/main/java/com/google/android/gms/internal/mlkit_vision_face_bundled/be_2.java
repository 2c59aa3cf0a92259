package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import app.requests.RequestFactory;
import app.sdk.Request;
import app.sdk.RequestBatch;
import app.sdk.Sdk;
import app.tasks.BatchTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reporting SDK's saved reports: the folder they are kept in, reading one of them, and
 * sending a set of them to the server.
 */
public final class be_2 {

    private be_2() {
    }

    /**
     * The folder of saved reports in the app's cache, made when missing; null while the SDK has no
     * context or when the folder cannot be made.
     */
    public static File c() {
        Context context = Sdk.context;
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** The JSON of the saved report called name, or null when it is missing or is not JSON. */
    public static JSONObject f(String name) {
        File dir = c();
        if (dir == null || name == null) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Sends the reports in one request to the application's instruments path, as the text of the
     * parameter key; callback is told of the answer.
     */
    public static void g(String key, JSONArray reports, Request.Callback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, reports.toString());
        } catch (JSONException e) {
            return;
        }
        String path = String.format("%s/instruments", Sdk.applicationId());
        Request request = RequestFactory.newPost(null, path, params, callback);
        new BatchTask(new RequestBatch(Collections.singletonList(request))).executeOnExecutor(Sdk.executor());
    }
}
