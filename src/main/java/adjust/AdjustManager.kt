package adjust

/** The process's one Adjust holder, made under lock by the first startup that needs it. */
class AdjustManager {
    companion object {
        val lock = Any()

        @Volatile
        var instance: AdjustManager? = null
    }
}
