package app.ui;

/** The shape a picked picture is cut to. */
public enum CircleShape {
    CIRCLE
}
