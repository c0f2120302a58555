/*
 * Generic response wrapper pairing an optional payload with an untyped status.
 */
package http

data class HttpBaseResult<T>(val data: T?, val status: Any?)
