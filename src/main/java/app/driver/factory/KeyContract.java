/*
 * Single type combining OrderView, ViewListener and ScreenContract, adding no members of its own.
 */
package app.driver.factory;

import app.driver.flow.OrderView;

import app.ui.listeners.ViewListener;

import screens.ScreenContract;

public interface KeyContract extends OrderView, ViewListener, ScreenContract {
}
