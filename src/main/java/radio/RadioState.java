package radio;

import radio.model.RadioData;

/** What the radio screen shows; Loaded holds the data it plays. */
public abstract class RadioState {
    public static final class Loaded extends RadioState {
        public final RadioData data;

        public Loaded(RadioData data) {
            this.data = data;
        }
    }
}
