package com.brilevia.gallery.FastScrollView
