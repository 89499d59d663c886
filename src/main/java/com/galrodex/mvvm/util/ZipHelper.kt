/*
 * Decompresses byte arrays into bytes or text, either from gzip format through GZIPInputStream or
 * from raw zlib data through Inflater. Both decoders read in chunks sized to the compressed input
 * and collect the output in memory, and inflateToString builds on inflateBytes before decoding
 * with the given charset. An IOException or DataFormatException is printed and turned into a null
 * or empty result instead of being thrown.
 */
package com.galrodex.mvvm.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.DataFormatException
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Static-only holder: the private constructor plus the throwing init block keep any instance from
 * being made.
 */
class ZipHelper private constructor() {

    companion object {
        /**
         * 解压以 Gzip 压缩的数据
         * @param compressed 压缩的数据
         * @param charsetName 编码类型
         * @return 解压后的字符串
         */
        @JvmStatic
        @JvmOverloads
        fun decompressGzipToString(compressed: ByteArray, charsetName: String? = "UTF-8"): String? {
            // Chunk size equals the compressed length, e.g. 10 input bytes that expand to 35 are
            // read as 10, 10, 10 and 5.
            val BUFFER_SIZE: Int = compressed.size
            var byteArrayInputStream: ByteArrayInputStream? = null
            var gzipInputStream: GZIPInputStream? = null
            try {
                byteArrayInputStream = ByteArrayInputStream(compressed)
                gzipInputStream = GZIPInputStream(byteArrayInputStream, BUFFER_SIZE)
                val outputStream = ByteArrayOutputStream()
                val data = ByteArray(BUFFER_SIZE)
                var bytesRead = 0
                while (gzipInputStream.read(data).also { bytesRead = it } != -1) {
                    outputStream.write(data, 0, bytesRead)
                }
                // Characters are decoded only here, after all bytes are collected, so a multi-byte
                // character split across two chunks still decodes whole.
                return String(outputStream.toByteArray(), Charset.forName(charsetName))
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closes the gzip stream before its source; closeQuietly skips a null left when a
                // constructor above failed.
                closeQuietly(gzipInputStream)
                closeQuietly(byteArrayInputStream)
            }
            return null
        }

        /**
         * 使用 Inflater 解压字节数据
         * @param bytesToDecompress 压缩的数据
         * @return 解压后的字节数据
         */
        fun inflateBytes(bytesToDecompress: ByteArray): ByteArray {
            // Stays empty if a DataFormatException is thrown, so callers get zero bytes rather
            // than partial output.
            var decompressedFileBytes = ByteArray(0)
            val decompressor = Inflater()
            val length: Int = bytesToDecompress.size
            decompressor.setInput(bytesToDecompress, 0, length)
            val bytes = ArrayList<Byte>()
            try {
                // 因为对于数据的大小是我们不能确定的, 所以只能直到解压完成
                while (!decompressor.needsInput()) {
                    // Each round inflates at most the compressed length, e.g. 100 input bytes give
                    // 100-byte rounds until the Inflater has consumed all its input.
                    val buffer = ByteArray(length)
                    val inflated = decompressor.inflate(buffer)
                    for (i in 0 until inflated) {
                        bytes.add(buffer[i])
                    }
                }

                // 转成字节数组
                decompressedFileBytes = ByteArray(bytes.size)
                for (i in decompressedFileBytes.indices) {
                    decompressedFileBytes[i] = bytes[i]
                }
            } catch (e: DataFormatException) {
                e.printStackTrace()
            }
            // Frees the Inflater's native resources after both the normal and the
            // DataFormatException path.
            decompressor.end()
            return decompressedFileBytes
        }

        /**
         * 使用 Inflater 解压再得到原文的 String 表示
         * @param bytesToDecompress 压缩的数据
         * @param charsetName 编码类型
         * @return 解压后的字符串
         */
        @JvmStatic
        @JvmOverloads
        fun inflateToString(
            bytesToDecompress: ByteArray,
            charsetName: String = "UTF-8"
        ): String? {
            val bytes: ByteArray = inflateBytes(bytesToDecompress)
            val text: String?
            text = try {
                String(bytes,
                    0, bytes.size, Charset.forName(charsetName))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                null
            }
            return text

        }

        /**
         * Runtime exceptions from close are rethrown; checked ones such as IOException are
         * swallowed.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ioe: RuntimeException) {
                throw ioe
            } catch (ignored: Exception) {
            }
        }
    }

    init {
        throw IllegalStateException("you can't instantiate me!")
    }
}
