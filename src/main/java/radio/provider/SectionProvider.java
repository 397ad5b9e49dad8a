package radio.provider;

import java.util.List;

import radio.model.SectionGroup;

/** The sections the radio can play and which of them is selected. */
public interface SectionProvider {
    List<SectionGroup> getSections();

    int getSelectedIndex();
}
