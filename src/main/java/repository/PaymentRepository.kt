package repository

import network.RequestOptions
import payments.AccountParams
import payments.ConfirmParams
import payments.ConfirmationResult

/** The payment server's calls: creating a payer's account and confirming payment and setup intents. */
interface PaymentRepository {
    suspend fun createAccount(params: AccountParams, options: RequestOptions): Result<Any?>

    suspend fun confirmPaymentIntent(intentSecret: String, params: ConfirmParams, options: RequestOptions): Result<ConfirmationResult>

    suspend fun confirmSetupIntent(intentSecret: String, params: ConfirmParams, options: RequestOptions): Result<ConfirmationResult>
}
