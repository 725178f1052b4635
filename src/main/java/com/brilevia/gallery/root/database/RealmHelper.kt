package com.brilevia.gallery.root.database
