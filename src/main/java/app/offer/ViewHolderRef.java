package app.offer;

/**
 * The view a presenter is attached to, as it holds it.
 */
public final class ViewHolderRef {
    public Object view;
}
