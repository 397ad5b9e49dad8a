package xb

/** Something shown that can be closed (a dialog, a popup). */
fun interface Dismissable {
  fun dismiss()
}
