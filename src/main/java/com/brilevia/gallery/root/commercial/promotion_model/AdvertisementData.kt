/*
 * Gson-mapped ad configuration record holding a list of child entries, string metadata, a count
 * kept as a string, and an integer enable flag.
 */
package com.brilevia.gallery.root.commercial.promotion_model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdvertisementData(

    @SerializedName("was_ad_chield")
    var adChield: List<AdvertisementSubData> = emptyList(),

    @SerializedName("adm_date")
    var admDate: String = "",

    @SerializedName("adm_name")
    var admName: String = "",

    @SerializedName("count")
    var count: String = "",

    @SerializedName("enable")
    var enable: Int = 0,

    @SerializedName("version_Id")
    var versionId: String = "",
)
