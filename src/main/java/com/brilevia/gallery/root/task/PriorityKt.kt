package com.brilevia.gallery.root.task
