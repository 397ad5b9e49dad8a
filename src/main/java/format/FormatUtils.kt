package format

import java.util.Locale

object FormatUtils {
  /** Bytes as B, KB, MB or GB with one decimal, e.g. 1572864 -> "1.5 MB". */
  @JvmStatic
  fun formatFileSize(bytes: Long): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var size = bytes.toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.size - 1) {
      size /= 1024
      unit++
    }
    return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.1f %s", size, units[unit])
  }
}
