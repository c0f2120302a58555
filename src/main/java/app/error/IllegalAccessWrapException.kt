package app.error

/** 包装反射访问时的 IllegalAccessException */
class IllegalAccessWrapException(cause: IllegalAccessException) : Exception(cause)
