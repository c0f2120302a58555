package exception

/** A request failure as the screens show it: the cause, a code and a readable message. */
class ResponseThrowable(cause: Throwable, val code: Int, val errorMsg: String) : Exception(errorMsg, cause) {
    override fun toString(): String = "ResponseThrowable(code=$code, errorMsg=$errorMsg)"
}
