/*
 * A copy of androidx.fragment's FragmentStore (the fragment manager's store of added and active
 * fragments: mAdded, mActive, mSavedState; Fragment.mAdded, FragmentStateManager.getFragment,
 * FragmentManagerViewModel.removeRetainedFragment) that R8 had merged into SharedState. The
 * androidx fragment library on the class path runs its own FragmentStore, and nothing in the app
 * builds this layout or calls these members. The code touches the library's package-private
 * FragmentStateManager and FragmentManagerViewModel and private Fragment fields, so it is kept here
 * unchanged, out of the build for good.
 */
package app.state3

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerViewModel
import androidx.fragment.app.FragmentStateManager

/**
 * The else branch of SharedState(fraction: Int): any value not listed got the fragment store
 * layout.
 */
fun SharedState.kindElse() {
    primary = ArrayList<Fragment>()
    secondary = HashMap<String, FragmentStateManager?>()
    tertiary = HashMap<String, Bundle>()
}

/**
 * Add the specified fragment to the current state.
 *
 * @param fragment The fragment to add.
 */
fun SharedState.addFragment(fragment: Fragment) {
    val added = primary as ArrayList<Fragment>
    // A duplicate throws before the lock is taken, and the add itself is done under the list's
    // lock.
    if (added.contains(fragment)) {
        throw IllegalStateException("Fragment already added: $fragment")
    }
    synchronized(added) {
        added.add(fragment)
    }
    fragment.Y = true
}

/**
 * Returns the fragment with the given [protoId], if the id exists in the FragmentManager's
 * state.
 *
 * @param protoId Fragment identifier
 */
fun SharedState.findActiveFragment(protoId: String): Fragment? {
    val item = (secondary as HashMap<String, FragmentStateManager?>)[protoId]
    return item?.c
}

/**
 * Returns the fragment whose identifier equals [tag], also searching the child
 * fragment managers of the active fragments.
 *
 * @param tag the fragment identifier to look for
 */
fun SharedState.findFragmentByTag(tag: String): Fragment? {
    // Searches active fragments in map order, descending into each fragment's child manager
    // when the identifier does not match; null entries are skipped.
    for (fragmentStateVate in (secondary as HashMap<String, FragmentStateManager?>).values) {
        if (fragmentStateVate != null) {
            val fragment = fragmentStateVate.c
            val found = if (tag == fragment.e) {
                fragment
            } else {
                fragment.F0.c.findFragmentByTag(tag)
            }
            if (found != null) {
                return found
            }
        }
    }
    return null
}

fun SharedState.getActiveFragments(): ArrayList<FragmentStateManager?> {
    val active = ArrayList<FragmentStateManager?>()
    // Null entries left by removeActive are skipped.
    for (existingFA in (secondary as HashMap<String, FragmentStateManager?>).values) {
        if (existingFA != null) {
            active.add(existingFA)
        }
    }
    return active
}

fun SharedState.getFragmentStates(): ArrayList<Fragment?> {
    val active = ArrayList<Fragment?>()
    for (existingFA in (secondary as HashMap<String, FragmentStateManager?>).values) {
        if (existingFA != null) {
            active.add(existingFA.c)
        } else {
            // Null placeholders are kept, so the result has one element per map key.
            active.add(null)
        }
    }
    return active
}

fun SharedState.addActive(fragmentStateVate: FragmentStateManager) {
    val fragment = fragmentStateVate.c
    val who = fragment.e
    // Don't add the same Fragment twice
    if ((secondary as HashMap<String, FragmentStateManager?>)[who] != null) {
        return
    }
    (secondary as HashMap<String, FragmentStateManager?>)[fragment.e] = fragmentStateVate
    if (FragmentManager.isLoggingEnabled(2)) {
        Log.v("FragmentManager", "Added fragment to active set $fragment")
    }
}

fun SharedState.removeActive(fragmentStateVate: FragmentStateManager) {
    val active = (secondary as HashMap<String, FragmentStateManager?>)
    val fragment = fragmentStateVate.c
    // The entry is set to null rather than removed, so its key stays in the map. It is cleared
    // only if it still holds this exact manager.
    if (fragment.M0) {
        (quaternary as FragmentManagerViewModel).h(fragment)
    }
    if (active[fragment.e] === fragmentStateVate) {
        val removedFragmentStateVate = active.put(fragment.e, null)
        if (removedFragmentStateVate != null && FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Removed fragment from active set $fragment",
            )
        }
    }
}
