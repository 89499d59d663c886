package com.zaldador.utilslib;

public final class BuildConfig {
}
