package e2;

/**
 * Reads the group records of a slot table: five ints per group, where field 1 holds the group's
 * flags and field 4 the index of its first data slot.
 */
public final class m2_2 {
    private m2_2() {
    }

    /**
     * The index of the first slot of the group's own data: its data anchor moved past the node,
     * object key and aux slots its flags (bits 28 to 30 of field 1) say it has.
     */
    public static int c(int group, int[] groups) {
        int base = group * 5;
        return groups[base + 4] + Integer.bitCount(groups[base + 1] >>> 28 & 7);
    }
}
