package app.api;

public enum ProposalStatus { CLOSED, OPEN; } // SKELETON
