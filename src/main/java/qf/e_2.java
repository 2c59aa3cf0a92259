package qf;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

/** Turns a component registrar into the components it registers. */
public interface e_2 {
    List b(ComponentRegistrar registrar);
}
