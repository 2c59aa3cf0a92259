package app.api;

public class DetailedStep { } // SKELETON
