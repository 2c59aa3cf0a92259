package app.camera3;

/** A capture session being opened on its surfaces; its log lines name it. */
public class t1_2 {
}
