package state

import auth.AuthCallback

/**
 * Holds the callbacks still waiting for the auth token. When the wait runs out, each of them gets
 * TOKEN_TIMEOUT (DispatchRunnable kind 12).
 */
class StateHolder {
    val pendingCallbacks: ArrayList<AuthCallback> = ArrayList()
}
