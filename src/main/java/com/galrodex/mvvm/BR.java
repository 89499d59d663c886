/*
 * Declares an empty class with no fields or methods in this package.
 */
package com.galrodex.mvvm;

public class BR {
}
