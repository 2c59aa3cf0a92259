package app.api;

public class Fee { } // SKELETON
