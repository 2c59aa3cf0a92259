package app.api;

public class ChatConfig { } // SKELETON
