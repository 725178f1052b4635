/*
 * Gson type token describing a nullable list of AdvertisementData for deserialization.
 */
package com.brilevia.gallery.root.commercial.promotion

import com.brilevia.gallery.root.commercial.promotion_model.AdvertisementData
import com.google.gson.reflect.TypeToken

class AdsIdsToken:TypeToken<ArrayList<AdvertisementData>?>() {
}
