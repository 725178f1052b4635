package com.brilevia.gallery.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The PDF screen that AppOpenManager shows no app-open ad over. Nothing starts it: the second
 * home shows a PDF in ClubPdfFragment's own PDF view.
 */
class ClubPdfViewActivity : AppCompatActivity()
