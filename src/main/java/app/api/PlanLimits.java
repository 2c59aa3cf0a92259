package app.api;

public class PlanLimits { } // SKELETON
