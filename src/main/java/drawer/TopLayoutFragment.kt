package drawer

/**
 * A page whose top bar carries a close icon; [topLayoutWithDrawable] is the controller of that bar
 * while it is shown, and null otherwise.
 */
interface TopLayoutFragment {
    val topLayoutWithDrawable: TopBarController?

    /** The controller of a shown top bar; [binding] carries the bar's click streams. */
    class TopBarController(@JvmField val binding: Any)
}
