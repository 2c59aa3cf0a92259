/*
 * Joins the connection observer, lifecycle callback and event sink contracts into one type.
 */
package app.wiring;

import app.ui.listeners.LifecycleCallback;

import events.EventSink;

import observers.ConnectionObserver;

public interface CompositeListener extends ConnectionObserver, LifecycleCallback, EventSink {}
