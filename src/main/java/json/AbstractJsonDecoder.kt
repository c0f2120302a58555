/*
 * Combines two static JSON helpers with a base decoder class. parseIgniteVersion reads an
 * igniteVersion string and a GET_PROPERTY feature flag from a response's data object, and
 * buildErrorParams turns an exception into a flat key and value array. The class leaves four
 * primitive readers, storage access and several registration hooks abstract; every other value
 * read either throws through failUntypedValue or forwards to a sibling reader, and nested
 * structures are read by this same instance. Strings can also be read from and written to the MMKV
 * store that getStorage returns.
 */
package json

import android.text.TextUtils
import android.util.Pair
import com.tencent.mmkv.MMKV
import decoding.StructureDecoder
import ignite.IgniteVersion
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlinx.serialization.c_2
import kotlinx.serialization.d
import kotlinx.serialization.i_2
import kotlinx.serialization.j_2
import kotlinx.serialization.descriptors.e_2
import kotlinx.serialization.internal.o1_2
import kotlinx.serialization.json.internal.e0_2
import logging.Logger2
import org.json.JSONObject
import reflection.TypeDescriptor

abstract class AbstractJsonDecoder : ob.d, StructureDecoder {

    companion object {

        /**
         * Any missing key or null object keeps the defaults, so a response without data gives
         * IgniteVersion(false, ""). Features are scanned from last to first, and the loop stops at
         * the first type equal to GET_PROPERTY ignoring case; for example, a features array whose
         * one entry has type get_property sets the flag to true.
         */
        @JvmStatic
        fun parseIgniteVersion(jsonObj: JSONObject): IgniteVersion {
            var isGpAvailable = false
            var igniteVersion = ""
            try {
                if (jsonObj.has("data")) {
                    val dataObj = jsonObj.optJSONObject("data")
                    if (dataObj != null) {
                        igniteVersion = dataObj.optString("igniteVersion", "")
                        if (dataObj.has("features")) {
                            val features = dataObj.optJSONArray("features")

                            if (features != null) {
                                for (i in features.length() - 1 downTo 0) {
                                    val featureObj = features.optJSONObject(i)

                                    // A features entry that is not an object makes featureObj
                                    // null, so this call throws; the catch below logs it, and the
                                    // result keeps the version already read with the flag still
                                    // false.
                                    if (featureObj.has("type")) {
                                        if ("GET_PROPERTY".equals(featureObj.optString("type", ""), ignoreCase = true)) {
                                            isGpAvailable = true
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.log("IgniteVersionParser: exception on parse: %s", e.message)
            }

            return IgniteVersion(isGpAvailable, igniteVersion)
        }

        /**
         * The result always holds exception_name and description; stack_trace is added only when
         * the printed trace is non-empty, and error_code only when responseCode is not null.
         */
        @JvmStatic
        fun buildErrorParams(e: Exception, responseCode: com.digitalturbine.ignite.authenticator.events.c_2?): Array<out Any?> {
            val list = ArrayList<Pair<String, Any?>>(3)
            list.add(Pair("exception_name", e.javaClass.simpleName))
            list.add(Pair("description", e.message))
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.buffer.toString()
            if (!TextUtils.isEmpty(stackTrace)) {
                list.add(Pair("stack_trace", stackTrace))
            }
            responseCode?.let { list.add(Pair("error_code", it.a())) }

            // Flattens the pairs into alternating key and value entries.
            var size = 0
            // The array is twice the pair count, so four pairs give eight slots; i walks the even
            // indexes for keys and j the odd ones for values, so index 0 holds exception_name and
            // index 1 the exception's simple class name.
            val params = arrayOfNulls<Any>(list.size shl 1)
            var i = 0
            var j = 1
            while (size < list.size) {
                val pair = list[size]
                params[i] = pair.first
                params[j] = pair.second
                i += 2
                j += 2
                ++size
            }
            return params
        }
    }

    abstract fun setJsonElement(jsonElement: e0_2)

    abstract fun createSerializer(typeDescriptor: TypeDescriptor, list: List<*>): d<*>

    abstract fun linkMembers(set: b_2, set1: b_2)

    abstract fun findDeserializer(shortName: String, typeDescriptor: TypeDescriptor): c_2<*>?

    abstract fun findPolymorphicDeserializer(value: Any, typeDescriptor: TypeDescriptor): j_2<*>?

    abstract fun getStorage(): MMKV

    abstract fun registerMember(memberDescriptor: b_2)

    /**
     * These four readers are the only primitive reads left to subclasses; C, m, n, q, s and z
     * below all throw through failUntypedValue, and the indexed readers forward to them.
     */
    abstract override fun G(): Byte

    abstract override fun i(): Long

    abstract override fun l(): Short

    abstract override fun v(): Int

    // Thrown by every value type that has no typed implementation.
    open fun failUntypedValue(): Nothing {
        throw i_2("${this::class} can't retrieve untyped values")
    }

    /**
     * The !! throws NullPointerException when the storage returns null for the key.
     */
    open fun getString(key: String): String {
        return getStorage().decodeString(key)!!
    }

    open fun putString(key: String, value: String) {
        getStorage().encode(key, value)
    }

    open fun bindCollection(member: b_2, collection: Collection<*>) {
        member.L(collection)
    }

    override fun C(): Boolean {
        return failUntypedValue()
    }

    override fun m(): Double {
        return failUntypedValue()
    }

    override fun n(): Char {
        return failUntypedValue()
    }

    override fun q(): String {
        return failUntypedValue()
    }

    override fun s(enumDescriptor: e_2): Int {
        return failUntypedValue()
    }

    override fun z(): Float {
        return failUntypedValue()
    }

    /**
     * The same instance serves as the structure decoder, and ending a structure in c does nothing,
     * so nesting keeps no state of its own.
     */
    override fun b(descriptor: e_2): StructureDecoder {
        return this
    }

    override fun c(descriptor: e_2) {

    }

    override fun E(): Boolean {
        return true
    }

    /**
     * The indexed readers ignore descriptor and index and call the matching no-argument reader, so
     * e, A, y, j and D throw unless a subclass overrides n, z, m, q or C.
     */
    override fun e(descriptor: o1_2, index: Int): Char {
        return n()
    }

    override fun A(descriptor: e_2, index: Int): Float {
        return z()
    }

    override fun y(descriptor: o1_2, index: Int): Double {
        return m()
    }

    override fun f(descriptor: e_2, index: Int): Long {
        return i()
    }

    override fun g(descriptor: e_2, index: Int): Int {
        return v()
    }

    override fun j(descriptor: e_2, index: Int): String {
        return q()
    }

    /**
     * Reads a nested element with this decoder unless a subclass overrides x, since x returns
     * this.
     */
    override fun r(descriptor: o1_2, index: Int): ob.d {
        return x(descriptor.d(index))
    }

    override fun x(descriptor: e_2): ob.d {
        return this
    }

    override fun h() {

    }

    override fun k() {

    }

    override fun B(descriptor: o1_2, index: Int): Short {
        return l()
    }

    override fun t(descriptor: o1_2, index: Int): Byte {
        return G()
    }

    override fun D(descriptor: e_2, index: Int): Boolean {
        return C()
    }

    override fun <T : Any> F(descriptor: e_2, index: Int, deserializer: d<T>, previousValue: T?): T? {
        // E returns true in this class, so the null branch runs only when a subclass makes E
        // return false and the descriptor's b() is also false.
        return if (deserializer.descriptor.b() || E()) {
            o(deserializer)
        } else {
            h()
            null
        }
    }

    /**
     * The previous value is ignored, and decoding always starts fresh through o.
     */
    override fun <T> p(descriptor: e_2, index: Int, deserializer: c_2<T>, previousValue: T?): T {
        return o(deserializer)
    }

    /**
     * Passes this decoder itself to the deserializer, so every read goes through the overrides
     * above.
     */
    override fun <T> o(deserializer: c_2<T>): T {
        return deserializer.deserialize(this)
    }
}
