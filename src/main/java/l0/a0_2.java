package l0;

import java.util.List;

/** What the camera code knows of one camera: whether it can run use cases together with a feature group. */
public interface a0_2 {
    /**
     * Whether the camera can run the use cases at once with every feature of the group; throws
     * p0.e_2 when the use cases cannot be set up at all.
     */
    boolean isUseCaseCombinationSupported(List<Object> useCases, h0.c_2 features) throws p0.e_2;
}
