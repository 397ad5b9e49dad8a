package services

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evsanor.pressreader.android.core.Service

/** Offers a service to switch to; its confirm button closes the dialog and selects the service. */
abstract class ServiceFragment : Fragment() {
    interface ServiceController {
        fun select(service: Service)
    }

    interface Model {
        val service: Service?
        val dialogController: DialogFragment
        val serviceController: ServiceController
    }

    abstract val viewModel: Model
}
