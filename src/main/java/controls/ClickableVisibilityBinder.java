package controls;

/**
 * A button-like part of a screen: besides its visibility, a presenter sets whether it is enabled
 * and what runs when it is clicked.
 */
public abstract class ClickableVisibilityBinder extends VisibilityBinding {
    public abstract void setEnabled(boolean enabled);

    public abstract void setClickAction(Runnable action);
}
