/*
 * Serializable holder for three tag strings, each empty until assigned.
 */
package com.brilevia.gallery.root.commercial.promotion_model

import java.io.Serializable

class PromotionTagsValue : Serializable {
    @JvmField
    var tagFirst: String =""
    @JvmField
    var tagSecond: String =""
    @JvmField
    var tagThird: String =""
}
