package app.activity

/**
 * Runs the in-app update flow on the activity that is in front. The foreground activity
 * monitor is the app's controller; ForegroundActivityFlow drives it.
 */
interface UpdateController
