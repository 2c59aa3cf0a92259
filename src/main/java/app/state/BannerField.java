package app.state;

/**
 * The state fields of a banner; a BannerChange carries one of them with its new value.
 */
public enum BannerField {
    ;
}
