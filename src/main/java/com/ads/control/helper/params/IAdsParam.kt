package com.ads.control.helper.params

/**
 * A request handed to an ads helper (create, reload, or an ad that is ready).
 */
interface IAdsParam
