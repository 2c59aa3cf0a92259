package view.binding;

/** A button bound to a screen model: each click is sent on clicks. */
public final class ButtonBinding {
    public final m70.Subject clicks = new m70.Subject();
}
