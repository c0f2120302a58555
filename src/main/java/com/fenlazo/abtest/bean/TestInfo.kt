/*
 * Holds a data map and named tag lists; getTag returns the first tag, in map order, whose list
 * contains the key, else an empty string.
 */
package com.fenlazo.abtest.bean

class TestInfo(
    var data: HashMap<String, Any>? = hashMapOf(),
    var tags: HashMap<String, ArrayList<String>>? = hashMapOf()
) {
    override fun toString(): String {
        return "TestInfo{" +
                "data=" + data +
                ", tags=" + tags +
                '}'
    }

    fun getTag(key: String?): String {
        tags!!.forEach { (tagName, value) ->
            if (value.contains(key)) {
                return tagName
            }
        }
        return ""
    }
}
