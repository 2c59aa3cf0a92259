package app.api;

public enum CommentError { NO_FUNDS; } // SKELETON
