package events

/** The articles the radio reads aloud, posted on the event bus by the screen that shows them. */
class RadioEvent(val items: List<Item>) {
  class Item(val id: String, val title: String, val text: String)
}
