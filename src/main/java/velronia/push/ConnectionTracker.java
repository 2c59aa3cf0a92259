/*
 * Keeps the host's keep-alive registration in step with the driver's online state. onAttach
 * subscribes two StatusConsumer observers, one on the host session's events and one on the
 * online-status state changes. Both observers call setConnected, which adds or removes the
 * keep-alive only when the flag actually changes. onDetach disposes both observers and forces a
 * disconnect.
 */
package velronia.push;

import lifecycle.Attachable;

import app.driver.online.OnlineStatusController;

import ui.Host;

public final class ConnectionTracker implements Attachable {
    public final n60.b_2 disposables = new n60.b_2(0);
    public OnlineStatusController dataSource;
    /**
     * Starts false, so the first true adds a keep-alive; setConnected compares against it to avoid
     * a second add or remove.
     */
    public boolean connected = false;
    public Host host;

    @Override
    public final void onAttach(Host host) {
        this.host = host;
        dataSource = (OnlineStatusController) host.screen.component.onlineStatusController.get();
        m60.m sessionEvents = host.session.events;
        // Kind 0 treats every session event as a disconnect; kind 1 maps the reported driver
        // status.
        StatusConsumer sessionConsumer = new StatusConsumer(this, 0);
        p60.f_2 onError = r60.f_2.f;
        u60.i_2 sessionObserver = new u60.i_2(sessionConsumer, onError);
        sessionEvents.d(sessionObserver);
        m60.m statusChanges = dataSource.state.changes;
        StatusConsumer statusConsumer = new StatusConsumer(this, 1);
        u60.i_2 statusObserver = new u60.i_2(statusConsumer, onError);
        statusChanges.d(statusObserver);
        disposables.d(new n60.c_2[] {sessionObserver, statusObserver});
    }

    @Override
    public final void onDetach(Host host) {
        disposables.e();
        // Runs before host is cleared, because setConnected(false) needs host to remove the
        // keep-alive.
        setConnected(false);
        this.host = null;
    }

    public final void setConnected(boolean isConnected) {
        if (connected == isConnected) {
            return;
        }
        connected = isConnected;
        if (isConnected) {
            host.addKeepAlive(true, this);
        } else {
            host.removeKeepAlive(this);
        }
    }

}
