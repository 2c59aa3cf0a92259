package app.sdk.core;

/**
 * Holds one service for the parts that reach it through this holder. The service is read under
 * the name each user gives it: service, target, delegate, pageService, containerInfo,
 * pendingLinks. usecases.CommandUseCase is this holder under the checkout's name.
 */
public class LinkResolver {
    public final Object service;
    public final Object target;
    public final Object delegate;
    public final Object pageService;
    public final Object containerInfo;
    public final Object pendingLinks;

    public LinkResolver(Object service) {
        this.service = service;
        this.target = service;
        this.delegate = service;
        this.pageService = service;
        this.containerInfo = service;
        this.pendingLinks = service;
    }
}
