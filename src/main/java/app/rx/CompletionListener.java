package app.rx;

/** Told once when something has completed: onComplete. Every subject (m70) is one. */
public interface CompletionListener {

    void onComplete();
}
