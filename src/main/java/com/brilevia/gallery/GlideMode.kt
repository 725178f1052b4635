/*
 * Registers the app's generated Glide module so Glide builds its generated API.
 */
package com.brilevia.gallery

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideMode : AppGlideModule()
