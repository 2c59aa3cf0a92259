package k;

/** The toolbar's action bar link to its window: b receives the menu items chosen on the toolbar. */
public final class f0_2 {
    public final android.view.Window.Callback b;

    public f0_2(android.view.Window.Callback windowCallback) {
        this.b = windowCallback;
    }
}
