package app.api;

public class StatusChange { } // SKELETON
