/*
 * Supplies the fourth ob1 onboarding page, whose layout is entry at index 3 of the shared
 * layoutSegments.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob1

class VslTemplate4Onboarding14Fragment : VslTemplate4Onboarding1BaseFragment() {

    override fun getFragmentTag(): String = "VslTemplate4Onboarding14Fragment"

    override fun getLayoutResId(): Int {
        return content.value.layoutSegments[3]
    }

    companion object
}
