/*
 * Editable counterpart of HttpRequestData, produced by HttpRequestData.toMutable.
 */
package net.jalvovia;

import java.util.ArrayList;

public final class MutableHttpRequest {
    public HttpMethod method;
    public String query;
    public ArrayList headers;
    public byte[] payload;
}
