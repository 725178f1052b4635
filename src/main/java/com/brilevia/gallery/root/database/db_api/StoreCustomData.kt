package com.brilevia.gallery.root.database.db_api
