package app.api;

public class ChatMessage { } // SKELETON
