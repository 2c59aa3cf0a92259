package overlays;

/**
 * What a screen puts up over itself while its presenter waits (the view shows it through its
 * DialogHost): kind says which overlay. The 3-D Secure page shows kind 3 while its cancel request
 * runs.
 */
public final class Overlay {
    public final int kind;

    public Overlay(int kind) {
        this.kind = kind;
    }
}
