package pritavel

import app.account.ConnectionCallback
import checkout.OrderModel
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.core.catalog.Newspaper

// The order fragment's names for OrderModel's fields (its result is the selection).
var OrderModel.mService: Service?
  get() = service
  set(value) { service = value }
var OrderModel.mSelectedNewspaper: Newspaper?
  get() = selectedNewspaper
  set(value) { selectedNewspaper = value }
var OrderModel.mServices: ArrayList<Service>
  get() = options
  set(value) { options.clear(); options.addAll(value) }
var OrderModel.mFavorites: Boolean
  get() = favorites
  set(value) { favorites = value }
var OrderModel.mForceDownload: Boolean
  get() = forceDownload
  set(value) { forceDownload = value }
var OrderModel.mState: Int
  get() = state
  set(value) { state = value }
val OrderModel.mResult: ConnectionCallback.State
  get() = selection
var ConnectionCallback.State.cid: String?
  get() = issueId
  set(value) { issueId = value }
var ConnectionCallback.State.selectedDate: IssueDateInfo?
  get() = issueDate
  set(value) { issueDate = value }
