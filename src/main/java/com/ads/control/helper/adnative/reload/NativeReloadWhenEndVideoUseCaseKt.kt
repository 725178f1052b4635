package com.ads.control.helper.adnative.reload
