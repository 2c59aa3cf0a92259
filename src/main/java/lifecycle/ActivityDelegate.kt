package lifecycle

/** A part of an activity that follows its lifecycle: the activity hands these calls on to it. */
interface ActivityDelegate {
    fun onResume()

    fun onActivityResult(requestCode: Int, resultCode: Int)

    fun onStop()
}
