package app.processor;

import app.service.ServiceProcessor;

/**
 * Passes a value only while the app is in the background, i.e. while the background parts of the
 * processor are the ones to act on it.
 */
public final class ProcessorBinding implements p60.i_2<Object> {
    public final ServiceProcessor processor;

    public ProcessorBinding(ServiceProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean test(Object value) {
        return !processor.isForeground();
    }
}
