package gms

/** The raw result code of the Play services check (0 is success). */
data class ResultCode(val code: Int)
