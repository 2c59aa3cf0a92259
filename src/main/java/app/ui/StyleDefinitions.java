/*
 * A static initializer builds five shared h0_2 style values from one base h0_2 by calling h0_2.a
 * with different j6_2.b sizes and k_2 constants.
 */
package app.ui;

import c4.k_2;

import j4.f_2;
import j4.i_2;

import app.payment3.j6_2;

import z3.h0_2;

public abstract class StyleDefinitions {
    public static final h0_2 titleStyle;
    public static final h0_2 bodyStyle;
    public static final h0_2 captionStyle;
    public static final h0_2 labelStyle;
    public static final h0_2 hintStyle;

    static {
        h0_2 primary = new h0_2(new i_2(0, f_2.b), 15728607);
        long displaySize = j6_2.b(54);
        k_2 regular = k_2.e;
        h0_2.a(primary, displaySize, regular, null, 0L, j6_2.b(81), null, 16646137);
        h0_2.a(primary, j6_2.b(36), regular, null, 0L, j6_2.b(54), null, 16646137);
        titleStyle = h0_2.a(primary, j6_2.b(24), regular, null, 0L, j6_2.b(36), null, 16646137);
        // bodyStyle and captionStyle share the sizes 16 and 24 and differ only in k_2.d versus
        // k_2.c. labelStyle and hintStyle repeat that pairing with 11 and 16.
        bodyStyle = h0_2.a(primary, j6_2.b(16), k_2.d, null, 0L, j6_2.b(24), null, 16646137);
        captionStyle = h0_2.a(primary, j6_2.b(16), k_2.c, null, 0L, j6_2.b(24), null, 16646137);
        labelStyle = h0_2.a(primary, j6_2.b(11), k_2.d, null, 0L, j6_2.b(16), null, 16646137);
        hintStyle = h0_2.a(primary, j6_2.b(11), k_2.c, null, 0L, j6_2.b(16), null, 16646137);
        h0_2.a(primary, j6_2.b(11), regular, null, j6_2.a(1.0d), j6_2.b(16), null, 16646009);
    }
}
