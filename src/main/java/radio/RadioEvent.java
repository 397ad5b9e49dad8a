package radio;

import radio.model.SectionGroup;
import sources.SourceType;

/** Changes the radio screen is told about: the kind of source, the selected section, the subtitle. */
public abstract class RadioEvent {
    public static final class SourceTypeChanged extends RadioEvent {
        public final SourceType sourceType;
        public SourceTypeChanged(SourceType sourceType) { this.sourceType = sourceType; }
    }

    public static final class SectionSelected extends RadioEvent {
        public final SectionGroup section;
        public SectionSelected(SectionGroup section) { this.section = section; }
    }

    public static final class SubtitleChanged extends RadioEvent {
        public final String subtitle;
        public SubtitleChanged(String subtitle) { this.subtitle = subtitle; }
    }
}
