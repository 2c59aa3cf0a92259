package app.base;

public abstract class ScreenBase { } // SKELETON
