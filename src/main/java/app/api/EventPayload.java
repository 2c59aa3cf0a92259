package app.api;

public class EventPayload { } // SKELETON
