package screen;

/** Which order a screen title belongs to; a controller's own title is the PRIMARY one. */
public enum OrderType {
    PRIMARY
}
