package sms

import auth.CodeConsumer

/**
 * Where a sign-in code read from an SMS goes. The SMS consent result (ActivityResultHandler type 5)
 * finds the code in the message the driver agreed to share and hands it to codeConsumer, as if the
 * driver had typed it.
 */
class SmsCodeReceiver(@JvmField val codeConsumer: CodeConsumer)
