/*
 * Enum of request methods, each carrying its name as a string.
 */
package net.jalvovia;

public enum HttpMethod {
    GET("GET"),
    POST("POST"),
    HEAD("HEAD"),
    PUT("PUT"),
    UPDATE("UPDATE");

    public final String value;

    HttpMethod(String str) {
        this.value = str;
    }
}
