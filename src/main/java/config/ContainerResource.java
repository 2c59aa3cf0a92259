package config;

import resources.ContainerSpec;

/**
 * A loaded tag manager container: the raw resource and its supplemental data when kept, the parsed
 * container, and when it was loaded (0 for a container read from the app's own resources).
 */
public final class ContainerResource {
    public final Object resource;
    public final Object supplemental;
    public final ContainerSpec container;
    public final long loadedAt;

    public ContainerResource(Object resource, Object supplemental, ContainerSpec container, long loadedAt) {
        this.resource = resource;
        this.supplemental = supplemental;
        this.container = container;
        this.loadedAt = loadedAt;
    }
}
