package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.reports.ReportData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads saved crash-shield reports.
 */
public final class zd_2 {

    private zd_2() {
    }

    /**
     * The report saved in file. A file that cannot be read or is not JSON gives a report with no
     * time or stack, which isValid turns down.
     */
    public static ReportData d(File file) {
        Long timestamp = null;
        String stack = null;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (json.has("timestamp")) {
                timestamp = json.getLong("timestamp");
            }
            stack = json.optString("callstack", null);
        } catch (IOException | JSONException e) {
            // Left without time and stack.
        }
        return new ReportData(file.getName(), timestamp, stack);
    }
}
