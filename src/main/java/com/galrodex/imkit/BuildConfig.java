package com.galrodex.imkit;

public final class BuildConfig {
}
