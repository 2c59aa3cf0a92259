package z60;

/** Makes a new replay buffer (h1_2) for each connection of a replayed Observable. */
public interface e1_2 {

    h1_2 call();
}
