package app.api;

/** The view a document field uses; callers rely on this order. */
public enum DocumentItemType {
    IMAGE,
    TEXT;
}
