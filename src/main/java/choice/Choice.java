package choice;

/**
 * One option the driver can pick from a list; value is what picking it selects.
 */
public final class Choice {
    public final Object value;

    public Choice(Object value) {
        this.value = value;
    }
}
