// Bridge: navigation-fragment-ktx's Fragment.findNavController (that AAR is not served); hands on to NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
