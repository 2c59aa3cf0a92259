package events;

/**
 * What the payment instruction screen is told to show.
 */
public enum InstructionEvent {
    SHOW_INSTRUCTION
}
