/*
 * Unchecked exception that wraps a cause with an integer code, or wraps a message.
 */
package app.error

class ApiException : RuntimeException {
    private var code: Int? = null
    constructor(throwable: Throwable, errorCode: Int) : super(throwable) {
        this.code = errorCode
    }

    constructor(message: String) : super(Throwable(message))
}
