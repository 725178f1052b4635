/*
 * Supplies the first ob1 onboarding page, whose layout is entry ZERO (index 0) of the shared
 * layoutSegments.
 */
package com.elrino.firstopen.vsltemplate4.onboarding.ob1

class VslTemplate4Onboarding11Fragment : VslTemplate4Onboarding1BaseFragment() {
    override fun getFragmentTag(): String = "VslTemplate4Onboarding11Fragment"

    override fun getLayoutResId(): Int {
        return content.value.layoutSegments[ZERO]
    }

    companion object
}
