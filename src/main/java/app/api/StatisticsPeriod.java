package app.api;

public enum StatisticsPeriod { DAY; } // SKELETON
