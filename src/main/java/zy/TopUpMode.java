package zy;

/** What the enter-amount page is for: topping the balance up, or withdrawing from it. */
public enum TopUpMode {
    TOP_UP,
    WITHDRAW
}
