package overlays;

/**
 * The overlay a screen puts up over itself while its presenter waits (a progress dialog with a
 * message): show puts it up with the given content, hide takes it down.
 */
public interface DialogHost {
    void show(Object content);

    void hide();
}
