package flowevents;

/** Events of the article flow. */
public final class FlowEvents {
    /** The flow's items changed and are to be shown again. */
    public static final class Update {
        public final int position;

        public Update(int position) {
            this.position = position;
        }
    }
}
