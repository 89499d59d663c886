package com.galrodex.zaldador.util.screenOnAds

import java.security.MessageDigest

/**
 * Each byte becomes two lowercase hex digits, so 16 digest bytes give 32 characters.
 */
val String.toMD5: String
    get() {
        return try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = instance.digest(this.toByteArray())
            digest.joinToString(separator = "") {
                String.format("%02x", it)
            }
        } catch (e: Exception) {
            this.hashCode().toString()
        }
    }
