/*
 * Supplies the third ob1 onboarding page, whose layout is entry at index 2 of the shared
 * layoutSegments.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob1

class VslTemplate4Onboarding13Fragment : VslTemplate4Onboarding1BaseFragment() {
    override fun getFragmentTag(): String = "VslTemplate4Onboarding13Fragment"
    override fun getLayoutResId(): Int {
        return content.value.layoutSegments[2]
    }

    companion object
}
