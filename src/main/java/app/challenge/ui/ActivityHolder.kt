package app.challenge.ui

import androidx.fragment.app.FragmentActivity

/**
 * Holds the activity that hosts the challenge.
 */
class ActivityHolder(@JvmField val activity: FragmentActivity)
