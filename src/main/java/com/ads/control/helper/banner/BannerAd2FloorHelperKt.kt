package com.ads.control.helper.banner
