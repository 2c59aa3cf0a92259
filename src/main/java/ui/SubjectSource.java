/*
 * Exposes a change Subject; CodeEditScreen returns its changeSubject.
 */
package ui;

public interface SubjectSource {
    m70.Subject getChangeSubject();
}
