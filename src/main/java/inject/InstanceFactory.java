package inject;

/** Makes a new instance of what it provides on each create. */
public interface InstanceFactory {
    Object create();
}
