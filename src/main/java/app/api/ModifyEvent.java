package app.api;

public enum ModifyEvent { ORDER_MODIFIED, UNASSIGNED_BY_DISPATCHER; } // SKELETON
