/*
 * Declares an empty singleton object with no members or state.
 */
package com.galrodex.camerax

object FileManager
