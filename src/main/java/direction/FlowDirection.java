package direction;

/**
 * The direction a chart draws and animates its values in.
 */
public enum FlowDirection {
    LEFT_TO_RIGHT, RIGHT_TO_LEFT
}
