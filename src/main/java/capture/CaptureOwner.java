package capture;

/**
 * Something that starts captures and owns the tasks posted for them.
 */
public interface CaptureOwner {
}
