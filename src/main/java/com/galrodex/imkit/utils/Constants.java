/*
 * Holds no members; it declares an empty class in the utils package.
 */
package com.galrodex.imkit.utils;

public class Constants {
}
