package model

import java.io.File

/**
 * A place issues can be kept: path is the data folder, root the volume whose space is measured.
 * Two locations with the same folder are one location, whatever their titles.
 */
class StorageLocation(val path: File, val root: File, val title: String) {
  @JvmField var isDefault = false
  @JvmField val directory: File = path
  @JvmField val displayPath: String = path.path

  override fun equals(other: Any?) = other is StorageLocation && other.path == path

  override fun hashCode() = path.hashCode()
}
