package app.api;

public class ResponseEnvelope { } // SKELETON
