package app.base;

public abstract class ContainerController { } // SKELETON
