package app.account;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

/** A newspaper picked on the order screen with its flags, and the event that one was saved. */
public final class NewspaperSelection {
    public static final class Selection {
        public String id;
        public boolean enabled;
        public boolean active;
        public IssueDateInfo issueDate;
    }

    public static final class UpdatedEvent {
        public final String id;

        public UpdatedEvent(String id) {
            this.id = id;
        }
    }
}
