/*
 * Second language screen variant whose only change is the class name it logs.
 */
package com.elrino.firstopen.vsltemplate4.language.language2

class VslTemplate4Language22Activity : VslTemplate4Language2BaseActivity() {

    override fun getClassName(): String {
        return "VslTemplate4Language22Activity"
    }
}
