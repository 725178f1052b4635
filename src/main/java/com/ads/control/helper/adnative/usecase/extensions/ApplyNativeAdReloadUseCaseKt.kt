package com.ads.control.helper.adnative.usecase.extensions
