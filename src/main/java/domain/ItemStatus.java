package domain;

/**
 * The value one row of a choice list stands for; rows compare it by identity.
 */
public interface ItemStatus {
}
