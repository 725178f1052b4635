package com.elrino.firstopen;

public final class BuildConfig {
}
