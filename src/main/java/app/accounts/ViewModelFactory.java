/*
 * Returns a new FlowViewModel on every get() call; SingletonHolder.INSTANCE shares one factory,
 * not one view model.
 */
package app.accounts;

public final class ViewModelFactory implements yn.a_2 {

    @Override
    public final Object get() {
        return new FlowViewModel();
    }

    public static final class SingletonHolder {
        public static final ViewModelFactory INSTANCE = new ViewModelFactory();
    }
}
