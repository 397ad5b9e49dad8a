package catalog;

/** The catalog's edit bar: hidden, or shown with or without selected publications. */
public abstract class EditState {
    public static final class Hidden extends EditState {
        public static final Hidden INSTANCE = new Hidden();
    }

    public abstract static class Shown extends EditState {
        /** True when editing interests or publications rather than plain browsing. */
        public final boolean interests;

        Shown(boolean interests) {
            this.interests = interests;
        }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && ((Shown) o).interests == interests;
        }

        @Override
        public int hashCode() {
            return getClass().hashCode() * 31 + (interests ? 1 : 0);
        }
    }

    public static final class NoSelection extends Shown {
        public NoSelection(boolean interests) {
            super(interests);
        }
    }

    public static final class HasSelection extends Shown {
        public HasSelection(boolean interests) {
            super(interests);
        }
    }
}
