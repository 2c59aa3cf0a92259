package files;

import java.io.File;

/** Told when a file is ready. */
public interface FileReadyListener {
    void onFileReady(File file);
}
