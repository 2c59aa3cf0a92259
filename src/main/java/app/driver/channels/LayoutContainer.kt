package app.driver.channels

/**
 * Marks a view holder whose item layout is the container of all the views it binds.
 */
interface LayoutContainer
