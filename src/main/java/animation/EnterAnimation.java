package animation;

/**
 * How a screen enters or leaves. DEFAULT_SYSTEM keeps the platform transition and NONE shows no
 * animation; the others slide the screen in the named direction or fade it.
 */
public enum EnterAnimation {
    DEFAULT_SYSTEM,
    NONE,
    FADE,
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    FROM_BOTTOM,
    TO_BOTTOM
}
