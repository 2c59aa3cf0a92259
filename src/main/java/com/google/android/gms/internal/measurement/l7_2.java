package com.google.android.gms.internal.measurement;

/**
 * Configuration flags of the measurement service. Their server-side values come from Play
 * services, which this device does not have, so every flag reads as its off value: false, zero or
 * no text.
 */
public final class l7_2 {
    l7_2() {
    }

    public static final Flag b = Flag.ofLong();
    public static final Flag c = Flag.ofBoolean();
    public static final Flag i = Flag.ofLong();
    public static final Flag j = Flag.ofLong();
    public static final Flag o = Flag.ofLong();
    public static final Flag r = Flag.ofLong();
    public static final Flag s = Flag.ofLong();
    public static final Flag t = Flag.ofLong();
    public static final Flag u = Flag.ofLong();
    public static final Flag v = Flag.ofLong();
    public static final Flag z = Flag.ofLong();
    public static final Flag O = Flag.ofLong();
    public static final Flag P = Flag.ofLong();
    public static final Flag a0 = Flag.ofText();
    public static final Flag u0 = Flag.ofText();

    /**
     * One flag and its value.
     */
    public static final class Flag {
        private final Object value;

        private Flag(Object value) {
            this.value = value;
        }

        static Flag ofBoolean() {
            return new Flag(Boolean.FALSE);
        }

        static Flag ofLong() {
            return new Flag(0L);
        }

        static Flag ofText() {
            return new Flag(null);
        }

        /**
         * The flag's value: a Boolean, a Long or a String.
         */
        public Object b() {
            return value;
        }
    }

    /**
     * Hands out one flag group, for the readers that go through a supplier: a.a is the group.
     */
    public static final class Source {
        public final Box a;

        public Source(Object group) {
            this.a = new Box(group);
        }
    }

    /**
     * Holds one flag group.
     */
    public static final class Box {
        public final Object a;

        Box(Object group) {
            this.a = group;
        }
    }
}
