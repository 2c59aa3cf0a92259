/*
 * Provider interface extending r70.a_2 with no members of its own.
 */
package app.providers;

public interface Provider2 extends r70.a_2 {
}
