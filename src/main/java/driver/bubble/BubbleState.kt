package driver.bubble

/**
 * Whether the bubble window is on screen, and if so whether it shows only its icon (collapsed) or
 * the offer (expanded).
 */
enum class BubbleState {
    HIDDEN, SHOWN_AND_COLLAPSED, SHOWN_AND_EXPANDED
}
