// Stand-in for Stripe's Financial Connections result contract (com.stripe.android.financialconnections).
// No jar on the class path has the Financial Connections library.
package com.stripe.android.financialconnections.launcher;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.functions.Function1;

/**
 * Starts the bank account sheet with the intent the builder makes from the arguments, and reads
 * back its result: the extra "result" of the returned intent, or null when there is none.
 */
public final class FinancialConnectionsSheetForDataContract extends ActivityResultContract<Object, Object> {
    private final Function1<Object, Object> intentBuilder;

    public FinancialConnectionsSheetForDataContract(Function1<?, ?> intentBuilder) {
        this.intentBuilder = (Function1<Object, Object>) intentBuilder;
    }

    @Override
    public Intent createIntent(Context context, Object args) {
        return (Intent) intentBuilder.invoke(args);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return intent == null ? null : intent.getExtras() == null ? null : intent.getExtras().get("result");
    }
}
