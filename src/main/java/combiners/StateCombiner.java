package combiners;

import app.account.Resource;
import io.reactivex.rxjava3.functions.Function4;
import tuples.Quadruple;

/**
 * Combines four states into one: an error if any failed, loading while any loads, empty while any is
 * empty, otherwise a success holding the four data values.
 */
public final class StateCombiner implements Function4<Resource, Resource, Resource, Resource, Resource> {
    public static final StateCombiner INSTANCE = new StateCombiner();

    @Override
    public Resource apply(Resource a, Resource b, Resource c, Resource d) {
        Resource[] all = {a, b, c, d};
        for (Resource r : all) {
            if (r instanceof Resource.Error) {
                return new Resource.Error<>(((Resource.Error) r).message, true);
            }
        }
        for (Resource r : all) {
            if (r instanceof Resource.Loading) {
                return new Resource.Loading<>();
            }
        }
        for (Resource r : all) {
            if (!(r instanceof Resource.Success)) {
                return new Resource.Empty<>();
            }
        }
        return new Resource.Success<>(new Quadruple<>(a.getData(), b.getData(), c.getData(), d.getData()), false);
    }
}
