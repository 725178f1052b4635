package com.brilevia.gallery.root.task

/**
 * The app setup rows (SchemaAppSetup.appId) that ClubConfigTask writes from remote config. Rows 3-5
 * (sort settings), 7 (reported app version), 8 (privacy policy) and 16 (IronSource key) are taken.
 */
object Constants {
    const val APP_SETUP_ID_AD_KEY = 9
    const val APP_SETUP_ID_REASL_TIME_COUNT = 10
    const val APP_SETUP_ID_UPDATE_VERSION = 11
    const val APP_SETUP_ID_VERSION = 12
    const val APP_SETUP_ID_UPDATE_KEY = 13
    const val APP_SETUP_ID_APP_VERSION = 14
    const val APP_SETUP_ID_BRIDGE_AD_KEY = 15
    const val APP_SETUP_ID_FACEBOOK_AD = 17
    const val APP_SETUP_ID_CONNECTION_TIME = 18
    const val APP_SETUP_ID_NO_OF_COLUMNS = 19
    const val APP_SETUP_ID_SCREEN_PX = 20
    const val APP_SETUP_HOME_SKIP_CLICK_TIME = 21
    const val APP_SETUP_ID_PRIVACY_POLICY_CALL = 22
    const val APP_SETUP_ID_PROMOTION_AD_STATE = 23
    const val APP_SETUP_ID_ADD_MEDIA_KEY = 24
    const val APP_SETUP_ID_SHARE_CAPTION = 25
}
