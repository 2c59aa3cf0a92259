package settings

import app.prefs.Preferences

/** The settings a feature keeps, stored in the app's [preferences]. */
class SettingsStore(@JvmField val preferences: Preferences)
