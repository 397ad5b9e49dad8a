package radio.model;

import java.util.Date;

/** What the radio has loaded: the item it plays, shown by its issue date and title. */
public final class RadioData {
    public final Item item;

    public RadioData(Item item) {
        this.item = item;
    }

    public static final class Item {
        public final String title;
        public final Date date;

        public Item(String title, Date date) {
            this.title = title;
            this.date = date;
        }
    }
}
