/*
 * Declares a lookup of a StyledPoint by string key that also receives a default StyledPoint.
 */
package app.maps;

public interface ValueInterceptor {

    StyledPoint lookup(String key, StyledPoint default2_value);
}
