package app.order3

/** What the trip screen last showed; the controller holds none until its page reports one. */
class OnTheWayViewState
