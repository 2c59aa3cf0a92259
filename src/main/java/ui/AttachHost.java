/*
 * Lets a binder register itself as an Attachable with the object hosting it.
 */
package ui;

public interface AttachHost {
    void addAttachable(Attachable attachable);
}
