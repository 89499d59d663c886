/*
 * Holds a shared four-element cornerRadii array, zero-filled until a caller writes to it, and
 * three source-only annotation types with no members.
 */
package com.galrodex.mvvm.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 背景选择器工具类
 */
public class Drawables {

  /**
   * The array is public, static and mutable, so every writer changes the same array that all
   * readers see.
   */
  public static final int[] cornerRadii = new int[4];

  @Retention(RetentionPolicy.SOURCE)
  public @interface ShapeMode {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface GradientType {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface Orientation {}
}
