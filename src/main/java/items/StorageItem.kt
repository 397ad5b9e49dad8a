package items

import model.StorageLocation

/** A row of the storage dialog. */
class StorageItem {
  /** The row's StorageLocation. */
  @JvmField var data: Any? = null
  var location: StorageLocation
    get() = data as StorageLocation
    set(value) { data = value }
  var title: String? = null
  var description: String? = null
  var isSelected = false
  var isEnabled = true
}
