// Stand-in for the game's image CDN files (GameServer.kt): solid-colour PNG placeholders and plain
// password-protected spot-the-difference level zips, made in code and named by their own MD5.
package server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod

internal object Png {
    /** An RGB PNG of width x height filled with one colour (0xRRGGBB). */
    fun solid(width: Int, height: Int, rgb: Int): ByteArray {
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + x * 3] = (rgb shr 16).toByte()
            row[2 + x * 3] = (rgb shr 8).toByte()
            row[3 + x * 3] = rgb.toByte()
        }
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels, Deflater(Deflater.BEST_COMPRESSION)).use { out ->
            repeat(height) { out.write(row) }
        }
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply {
            writeInt(width)
            writeInt(height)
            write(byteArrayOf(8, 2, 0, 0, 0))
        }
        val png = ByteArrayOutputStream()
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(png, "IHDR", header.toByteArray())
        chunk(png, "IDAT", pixels.toByteArray())
        chunk(png, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun chunk(png: ByteArrayOutputStream, type: String, data: ByteArray) {
        val crc = CRC32()
        crc.update(type.toByteArray())
        crc.update(data)
        DataOutputStream(png).apply {
            writeInt(data.size)
            writeBytes(type)
            write(data)
            writeInt(crc.value.toInt())
        }
    }
}

/** A zip of the given named entries, in order, each encrypted (ZipCrypto) with the password. */
internal fun zipOf(entries: List<Pair<String, ByteArray>>, password: CharArray): ByteArray {
    val bytes = ByteArrayOutputStream()
    ZipOutputStream(bytes, password).use { zip ->
        for ((name, data) in entries) {
            zip.putNextEntry(ZipParameters().apply {
                fileNameInZip = name
                isEncryptFiles = true
                encryptionMethod = EncryptionMethod.ZIP_STANDARD
            })
            zip.write(data)
            zip.closeEntry()
        }
    }
    return bytes.toByteArray()
}

/** The files the server hands out, by name "<md5>.<ext>". */
internal class FileStore {
    private val files = ConcurrentHashMap<String, ByteArray>()

    /** Stores the bytes and gives their name. */
    fun put(bytes: ByteArray, ext: String): String {
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        val name = "$md5.$ext"
        files[name] = bytes
        return name
    }

    operator fun get(name: String): ByteArray? = files[name]
}
