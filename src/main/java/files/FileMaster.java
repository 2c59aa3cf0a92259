package files;

/** The master a slave file belongs to once the file is ready. */
public interface FileMaster {
}
