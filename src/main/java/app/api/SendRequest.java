package app.api;

public class SendRequest { } // SKELETON
