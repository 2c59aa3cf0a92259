package s60;

/** A source that can give itself as an Observable directly: a. */
public interface a_2 {

    m60.m a();
}
