package app.lookup;

import com.google.android.gms.internal.mlkit_vision_face_bundled.v9_2;

/**
 * Common base for the resolution steps that turn a request into a deferred result.
 */
public abstract class ResolverBase extends v9_2 {

}
