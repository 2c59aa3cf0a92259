// Stand-in for Stripe's Financial Connections sheet screen (com.stripe.android.financialconnections).
// No jar on the class path has the Financial Connections library, and bank account linking cannot
// run here: the screen ends at once as cancelled.
package com.stripe.android.financialconnections.lite;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that links a bank account, started with its arguments in the extra
 * "FinancialConnectionsSheetActivityArgs".
 */
public class FinancialConnectionsSheetLiteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
