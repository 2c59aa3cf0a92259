package app.service;

import android.app.Service;
import android.content.Intent;

import app.driver.online.OnlineStatusController;
import app.format.CardFormatter;
import app.lifecycle.ProcessorComponent;
import app.providers.Provider2;

import java.util.ArrayList;
import java.util.List;

/**
 * What the foreground service runs while it lives: the app's background parts (components) on the
 * service processor. prepare takes the processor the app runs now; start attaches the parts to it,
 * once, with the intent the service was last started with (null when the system restarted it), or
 * stops the service while the driver is offline; stop detaches them when another service takes over.
 */
public final class ServicePlugin {
    public final CardFormatter logger = CardFormatter.forClass(ServicePlugin.class);
    public final Service service;
    public final Provider2 processorProvider;
    public final List<ProcessorComponent> components;
    public ServiceProcessor processor;
    private final List<ProcessorComponent> attached = new ArrayList<>();

    public ServicePlugin(Service service, Provider2 processorProvider, List<ProcessorComponent> components) {
        this.service = service;
        this.processorProvider = processorProvider;
        this.components = components;
    }

    /** Takes the processor the app runs now; without one the parts stay detached. */
    public synchronized void prepare() {
        if (processor == null && processorProvider != null) {
            processor = (ServiceProcessor) processorProvider.get();
        }
    }

    public synchronized void start(Intent intent) {
        if (processor == null) {
            logger.warn("No service processor runs: the background parts of {} stay detached.", service);
            return;
        }
        if (intent == null) {
            logger.info("The service was restarted by the system.");
        }
        // A new process starts offline, so a service the system restarts after the app's process
        // ended stops, as going offline stops it.
        OnlineStatusController status = (OnlineStatusController) processor.component.onlineStatusControllerProvider.get();
        if (!Boolean.TRUE.equals(((m70.b_2<?>) status.statusSubject).G())) {
            service.stopSelf();
            return;
        }
        for (ProcessorComponent component : components) {
            if (!attached.contains(component)) {
                component.attach(processor);
                attached.add(component);
            }
        }
    }

    /** Detaches the parts this plugin attached. */
    public synchronized void stop() {
        for (ProcessorComponent component : attached) {
            component.detach(processor);
        }
        attached.clear();
    }
}
