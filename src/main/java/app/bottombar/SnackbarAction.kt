package app.bottombar

/** The button of a bottom bar: its label and what a tap on it runs. */
class SnackbarAction(@JvmField val actionText: String, @JvmField val onClick: Runnable)
