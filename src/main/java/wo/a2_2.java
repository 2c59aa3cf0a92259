package wo;

/**
 * The source a ComponentHolder of kind 15 is built on.
 */
public class a2_2 {
}
