/*
 * Reuses the LFO1 language screen unchanged and only supplies the name it logs.
 */
package com.elrino.firstopen.vsltemplate4.language.language1

class VslTemplate4Language12Activity : VslTemplate4Language1BaseActivity() {
    
    override fun getScreenName() = "VslTemplate4Language12Activity"
}
