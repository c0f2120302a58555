/*
 * Category with id, key, resource and name strings, named for Moshi and Serializable for Java
 * serialization.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class CategoryBean(
    @Json(name = "id")
    val id: String,

    @Json(name = "key")
    val key: String,

    @Json(name = "resource")
    val resource: String,

    @Json(name = "name")
    val name: String
) : Serializable
