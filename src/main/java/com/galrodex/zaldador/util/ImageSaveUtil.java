/*
 * Declares a utility class that has no members.
 */
package com.galrodex.zaldador.util;

public class ImageSaveUtil {
}
