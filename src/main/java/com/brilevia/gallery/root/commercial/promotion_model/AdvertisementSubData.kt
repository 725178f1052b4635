/*
 * Gson-mapped child ad entry with keyword, token, date and version strings plus an integer enable
 * flag.
 */
package com.brilevia.gallery.root.commercial.promotion_model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, missing JSON keys leave strings empty and enable at zero.
 */
@Keep
data class AdvertisementSubData(

    @SerializedName("ad_keyword")
    var adKeyword: String = "",

    @SerializedName("ad_token")
    var adToken: String = "",

    @SerializedName("adc_date")
    var adcDate: String = "",

    @SerializedName("enable")
    var enable: Int = 0,

    @SerializedName("version_Id")
    var versionId: String = "",

)
