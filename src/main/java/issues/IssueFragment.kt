package issues

import app.account.Resource
import app.base.ReaderFragment
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo

/** An issue's screen; its read button opens the issue for readers with access, else offers the bundles that sell it. */
abstract class IssueFragment : ReaderFragment() {
    class Access(@JvmField val canRead: Boolean)

    class Config(@JvmField val access: Access)

    interface BundleSource {
        fun current(): Resource<List<Bundle>>
    }

    interface Catalog {
        val bundles: BundleSource
    }

    interface Model {
        val cid: String?
        val catalog: Catalog
    }

    abstract val config: Config
    abstract val viewModel: Model

    abstract fun openNewspaper(info: NewspaperInfo, skipDownload: Boolean, openOnFinish: Boolean, fromIssue: Boolean)
}
