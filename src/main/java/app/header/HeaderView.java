package app.header;

/**
 * The button at the head of a screen: its icon and the text read out for it.
 */
public interface HeaderView {

    void setValue(Object icon);

    void setContentDescription(String description);
}
