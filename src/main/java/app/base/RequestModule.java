package app.base;

public abstract class RequestModule { } // SKELETON
