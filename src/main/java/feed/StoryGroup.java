package feed;

import java.util.List;

/** Several stories shown together in one feed row, one slot each in story order. */
public final class StoryGroup implements ListItem {
    public final List<Story> stories;

    public StoryGroup(List<Story> stories) {
        this.stories = stories;
    }
}
