package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.api.Reward;
import app.format.AmountFormatter;
import app.format.NumberFormatter;

/** Texts of the levels page. */
public final class dd_2 {
    private dd_2() {
    }

    /** The text of a level's reward: its amount of money; empty when it has none. */
    public static String c(Reward reward, AmountFormatter money, NumberFormatter numbers) {
        return reward.amount == null ? "" : money.format(reward.amount);
    }
}
