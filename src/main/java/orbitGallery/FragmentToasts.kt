package orbitGallery

import android.widget.Toast
import androidx.fragment.app.Fragment

object FragmentToasts {
    /** Shows a string resource for the given Toast duration. */
    @JvmStatic
    fun show(fragment: Fragment, text: Int, duration: Int) = Toast.makeText(fragment.requireContext(), text, duration).show()
}
