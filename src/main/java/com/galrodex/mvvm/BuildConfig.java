package com.galrodex.mvvm;

public final class BuildConfig {
}
