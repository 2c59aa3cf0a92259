package y8;

import k8.h_2;
import m8.z_2;

/** Turns a loaded resource into one of another kind, such as a bitmap into a drawable. */
public interface a_2 {
    z_2 i(z_2 resource, h_2 options);
}
