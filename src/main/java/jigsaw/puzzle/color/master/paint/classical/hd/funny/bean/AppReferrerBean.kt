/*
 * Immutable set of five strings: package, user, install referrer, install version and app instance
 * id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class AppReferrerBean  (
    val package_name: String,

    val user_id: String,

    val install_referrer: String,
    val install_version: String,
    val app_instance_id: String

)
