/*
 * Supplies the second ob1 onboarding page, whose layout is entry at index 1 of the shared
 * layoutSegments.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob1

class VslTemplate4Onboarding12Fragment : VslTemplate4Onboarding1BaseFragment() {
    override fun getFragmentTag(): String = "VslTemplate4Onboarding12Fragment"

    override fun getLayoutResId(): Int {
        return content.value.layoutSegments[1]
    }

    companion object
}
