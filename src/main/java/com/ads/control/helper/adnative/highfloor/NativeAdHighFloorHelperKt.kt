package com.ads.control.helper.adnative.highfloor
