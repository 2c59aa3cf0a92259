package na;

/** Told when a task fails, with its exception. */
public interface g_2 {
    void a(Exception exception);
}
