package links;

import deeplinks.AppLink;

/**
 * Turns a link into the app (a page path with its parameters) into the address of the page to
 * open, asking the server.
 */
public final class LinkResolver {
    public final Api api;

    public LinkResolver(Api api) {
        this.api = api;
    }

    /** The server's link call. */
    public interface Api {

        /** A Single of the address of the page at path with the given parameters. */
        m60.t_2 pageUrl(String path, java.util.Map<String, String> params);
    }

    /** A Single of the address the link opens. */
    public m60.t_2 resolve(AppLink link) {
        return api.pageUrl(link.path, link.params);
    }
}
