package pritavel

import app.account.ConnectionCallback
import checkout.OrderModel
import com.evsanor.pressreader.android.core.Service
import app.account.ServiceReachabilityManager
import app.di2.AppComponentImpl
import app.di4.AppContainer
import app.library.Issue
import app.newspaper.open.NewspaperOpenController
import library.Library
import java.util.Date

// The order fragment's names for OrderModel's fields (its result is the selection).
var OrderModel.mService: Service?
  get() = service
  set(value) { service = value }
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

// Its names for the open controller's options (the opener is the open controller).
var NewspaperOpenController.cid: String?
  get() = newspaperId
  set(value) { newspaperId = value }
var NewspaperOpenController.showProgress: Boolean
  get() = showDialog
  set(value) { showDialog = value }
var NewspaperOpenController.callback: ConnectionCallback.Listener?
  get() = fallbackCallback
  set(value) { fallbackCallback = value }
fun NewspaperOpenController.setOptions(options: NewspaperOpenController.OpenOptions) { applyOptions(options) }
fun NewspaperOpenController.start() = startOpen()

// A library item's names: its local id and removal.
val Issue.localId: Long get() = id
val Issue.isRemoved: Boolean get() = removed
fun Library.findItem(cid: String?, date: Date): Issue? = findIssue(cid, date)

// The app component's service repository: the app container's reachable services.
val AppComponentImpl.serviceRepository: yn.a_2<ServiceReachabilityManager>
  get() = yn.a_2 { AppContainer.getInstance().getReachabilityManager() }
