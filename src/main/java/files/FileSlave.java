package files;

import java.io.File;

/** A file kept for a master: master and file are set when the file is ready, then onReady (if any) runs. */
public class FileSlave {
    public FileMaster master;
    public File file;
    public Runnable onReady;
}
