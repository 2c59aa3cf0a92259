package wn;

/** The state of the pin over a map while a place is picked: resting (EMPTY) or being dragged. */
public enum DragState {
    EMPTY,
    DRAGGING
}
