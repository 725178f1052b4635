package com.ads.control.admob
