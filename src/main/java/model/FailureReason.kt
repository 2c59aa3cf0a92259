package model

/** Why a payment failed, as the driver reports it: the one enum app.api.CommentError. */
typealias FailureReason = app.api.CommentError
