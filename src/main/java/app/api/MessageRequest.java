package app.api;

public class MessageRequest { } // SKELETON
