package com.brilevia.gallery.root.commercial.promotion
