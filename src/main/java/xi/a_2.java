package xi;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A cleaner for ML Kit resources: references to watched objects arrive in queue a once the objects
 * are collected, and b keeps those references reachable until their clean-up has run.
 */
public final class a_2 {
    public final ReferenceQueue<Object> a = new ReferenceQueue<>();
    public final Set<Object> b = Collections.synchronizedSet(new HashSet<>());
}
