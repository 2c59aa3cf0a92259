package app.api;

public enum StepType { PAY_GATE; } // SKELETON
