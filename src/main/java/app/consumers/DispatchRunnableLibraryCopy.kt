package app.consumers

import com.appsflyer.AFLogger

/*
 * Library code set aside from DispatchRunnable, out of the build for good.
 *
 * Kind 15 of DispatchRunnable is AppsFlyer's own runnable that hands a logging callback to the
 * SDK's private static AFLogger method. R8 had merged it into DispatchRunnable; here the AppsFlyer
 * library on the class path runs its own copy, no app code creates kind 15, and the private
 * method can't be called from outside the library.
 */
fun DispatchRunnable.kind15() {
            AFLogger.a(target as (Any?) -> Nothing)
}
