/*
 * Title and path of one PDF, the element type of pdfFiles.
 */
package com.brilevia.gallery.root.app_media

class ModelPdf {
    var title = ""
    var path = ""
}
