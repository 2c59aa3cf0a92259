/*
 * Holds two static arrays of integer attribute ids for callers to read by position. The class is
 * abstract and declares nothing else.
 */
package app.misc;

public abstract class AttrIds {
    public static final int[] COUIAddressSelector = {2130968714, 2130968715, 2130969829};
    public static final int[] layoutAttrs = {2130970240, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259};
}
