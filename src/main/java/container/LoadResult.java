package container;

import com.google.android.gms.common.api.Status;

import config.ContainerResource;

import runtime.RuntimeConfig;

/**
 * The outcome of loading a tag manager container: the status, where it came from (0 the app's
 * resources), the container resource and the runtime configuration, each null when missing.
 */
public final class LoadResult {
    public final Status status;
    public final int source;
    public final ContainerResource resource;
    public final RuntimeConfig runtimeConfig;

    public LoadResult(Status status, int source, ContainerResource resource, RuntimeConfig runtimeConfig) {
        this.status = status;
        this.source = source;
        this.resource = resource;
        this.runtimeConfig = runtimeConfig;
    }
}
