package app.lifecycle;

import app.service.ServiceProcessor;

/**
 * A part of the app that works while a service processor runs: attached when it starts, detached
 * when it stops.
 */
public interface ProcessorComponent {

    void attach(ServiceProcessor processor);

    void detach(ServiceProcessor processor);
}
