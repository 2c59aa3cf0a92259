package app.api;

public class AcceptDetails { } // SKELETON
