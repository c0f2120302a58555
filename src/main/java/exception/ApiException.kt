package exception

/** Errors of the API layer; ServerException carries the server's own status code and message. */
open class ApiException(message: String?) : RuntimeException(message) {
    class ServerException(val code: Int, val msg: String) : ApiException(msg)
}
