/*
 * Joins Navigator and ScreenCallbacks into one interface and adds no members.
 */
package app.order;

import navigation.Navigator;

import screen.ScreenCallbacks;

public interface OrderCallbacks extends Navigator, ScreenCallbacks {
}
