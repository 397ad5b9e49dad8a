package items

import model.StorageLocation

/** A row of the storage dialog. */
class StorageItem {
  lateinit var location: StorageLocation
  var title: String? = null
  var description: String? = null
  var isSelected = false
  var isEnabled = true
}
