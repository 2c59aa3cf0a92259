/*
 * Holds one screen's graph parts as public mutable fields: its route, state and dispatcher
 * modules, the view, presenter and cache providers, and links to the root, tracker and parent app
 * components. It has no logic and no constructor of its own.
 */
package app.di;

import app.providers.InstanceProvider;

import factories.SwitchFactory;

import app.dispatch2.CoreServiceFactory;
import app.dispatch2.WrapperBase;

import root.RootComponent;

import app.tracking.Tracker;

public final class ScreenComponent extends WrapperBase {
    public CoreServiceFactory routeModule;
    public SwitchFactory stateModule;
    public RootComponent serviceHolder;
    public Tracker tokenStore;
    public factories.AppComponent appComponentRef;
    public AppComponent parentComponent;
    public InstanceProvider viewFactory;
    public InstanceProvider presenterFactory;
    public InstanceProvider cacheProvider;
    public SwitchFactory dispatcherModule;
}
