package app.api;

public class ExtraInfo { } // SKELETON
