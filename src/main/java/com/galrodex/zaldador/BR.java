/*
 * Integer ids for data-binding variables; viewModel and viewmodel are separate ids.
 */
package com.galrodex.zaldador;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int viewModel = 2;

  public static final int viewmodel = 3;
}
