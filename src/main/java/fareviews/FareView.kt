package fareviews

import ui.TextField2

/**
 * The fare part of a form's screen: the sheet with the fare's text.
 */
interface FareView {
    val fareSheet: TextField2
}
