package debuginfo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the facts about the installed app that a debug report starts with.
 */
public final class DebugInfoCollector {
    public final Context context;

    public DebugInfoCollector(Context context) {
        this.context = context;
    }

    /**
     * The package name, the path of its code, the size of that file and its SHA-256 in hex, as
     * "key=value" entries.
     */
    public static List<String> collectEntries(String packageName, String packageCodePath) throws IOException {
        File code = new File(packageCodePath);
        List<String> entries = new ArrayList<>(4);
        entries.add("package=" + packageName);
        entries.add("codePath=" + packageCodePath);
        entries.add("size=" + code.length());
        entries.add("sha256=" + sha256(code));
        return entries;
    }

    static String sha256(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
