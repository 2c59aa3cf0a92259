/*
 * Exposes the Subject a screen publishes on.
 */
package ui;

public interface SubjectProvider {
    m70.Subject getSubject();
}
