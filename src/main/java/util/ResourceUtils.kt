/*
 * Turns a resource id into a readable "@package:type/entry" reference, or "#id" when no Resources
 * is given. Lookups throw NotFoundException for unknown ids.
 */
package util

import android.content.res.Resources

object ResourceUtils {

    @Throws(Resources.NotFoundException::class)
    fun getResourceName(resources: Resources?, resourceId: Int): String {
        if (resources == null) {
            return "#$resourceId"
        }

        // 0x7F 为应用自身的资源包，不输出包名
        val packageName = if (resourceId.ushr(24) and 0xFF != 0x7F) {
            resources.getResourcePackageName(resourceId) + ":"
        } else {
            ""
        }
        val typeName = resources.getResourceTypeName(resourceId)
        val entryName = resources.getResourceEntryName(resourceId)

        return String.format("@%s%s/%s", packageName, typeName, entryName)
    }
}
