package app.api;

public class StatusInfo { } // SKELETON
