package listeners

/**
 * Told when a spring animation ends; spring motions keep these in their end-listener lists, which
 * the frame loop walks and compacts once an animation has settled.
 */
interface AnimationEndListener
