/*
 * A sealed marker that the native-ad reload use cases implement, so every subtype lives in this
 * module and package.
 */
package com.ads.control.helper.adnative.usecase

sealed interface NativeLoadUseCase
