package app.api;

public class DestinationRequest { } // SKELETON
