package app.api;

public class SetStatusRequest { } // SKELETON
