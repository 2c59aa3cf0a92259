package l0;

/** A surface a capture session draws into, made when it is first needed; a marks it in use. */
public abstract class x0_2 {
    public abstract void a();
}
