/*
 * Wraps a dedicated MMKV store for achievement-related keys as a lazily created, synchronized
 * singleton. Its typed getters fall back to defaults, and its putters write straight to the store.
 * It also supports strings with an expiry: the timed putString saves the deadline under the key
 * plus _endTs. Once that deadline passes, getStringByValidTime deletes both entries and returns an
 * empty result.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import common.AppContextHolder
import com.tencent.mmkv.MMKV

class SpAchUtil private constructor(){
    /**
     * This block is declared before kv, so MMKV is initialized before mmkvWithID runs in the
     * property initializer; swapping their order would open the store before MMKV is set up.
     */
    init {
        // MMKV 尚未初始化时先初始化
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(AppContextHolder.context, StorageUtils.getDirPath(AppContextHolder.context, "mmkv"))
        }
    }

    private val kv:MMKV = MMKV.mmkvWithID("jp_achievement")

    companion object {
        @get:JvmName("intance")
        val intance:SpAchUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpAchUtil() }

        /** The getter form most callers use. */
        fun getIntance(): SpAchUtil = intance
    }

    fun contains(key:String?):Boolean{
        return kv.contains(key)
    }

    @JvmOverloads
    fun getBoolean(key:String?,def:Boolean = false):Boolean{
        return kv.getBoolean(key,def)
    }

    fun getBytes(key:String?):ByteArray{
        return kv.getBytes(key,byteArrayOf())
    }

    @JvmOverloads
    fun getFloat(key:String?,def:Float = 0F):Float{
        return kv.getFloat(key,def)
    }

    @JvmOverloads
    fun getInt(key:String?,def:Int = 0):Int{
        return kv.getInt(key,def)
    }

    @JvmOverloads
    fun getLong(key:String?,def:Long = 0L):Long{
        return kv.getLong(key,def)
    }

    @JvmOverloads
    fun getString(key:String?,def:String? = ""):String{
        return kv.getString(key,def)!!
    }

    /**
     * A key that was never written with a duration has an endTs of 0, so it counts as expired and
     * is removed on its first read here.
     */
    fun getStringByValidTime(key:String):String {
        val endTsKey = key+"_endTs"
        val endTs = getLong(endTsKey)
        if(System.currentTimeMillis() > endTs){
            remove(endTsKey)
            remove(key)
            return ""
        }
        return getString(key)
    }

    fun has(key:String?):Boolean{
        return kv.contains(key)
    }

    fun putBoolean(key:String?,value:Boolean){
        kv.putBoolean(key,value)
    }

    fun putBytes(key:String?,value:ByteArray?){
        kv.putBytes(key,value)
    }

    fun putFloat(key:String?,value:Float){
        kv.putFloat(key,value)
    }

    fun putInt(key:String?,value:Int){
        kv.putInt(key,value)
    }

    fun putLong(key:String?,value:Long){
        kv.putLong(key,value)
    }

    fun putString(key:String?,value:String?){
        kv.putString(key,value)
    }

    /**
     * For example, a duration of 60000 keeps the value readable through getStringByValidTime for
     * one minute from now.
     */
    fun putString(key:String,value:String?, validDuration:Long){
        kv.putLong(key+"_endTs",(System.currentTimeMillis()+validDuration))
        kv.putString(key,value)
    }

    fun remove(key:String?){
        kv.remove(key)
    }
}
