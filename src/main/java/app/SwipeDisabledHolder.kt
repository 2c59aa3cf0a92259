package app

/** A list row that cannot be swiped away; the swipe callback gives it no swipe directions. */
interface SwipeDisabledHolder
