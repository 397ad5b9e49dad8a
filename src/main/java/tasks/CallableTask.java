package tasks;

import java.util.concurrent.Callable;
import remote.ConfigSource;

/** Fetches the WelriZo config from its remote source for WelriZoConfigRepository.getConfig; kind (1) is not read. */
public final class CallableTask implements Callable<Object> {
    public final ConfigSource source;

    public CallableTask(ConfigSource source, int kind) {
        this.source = source;
    }

    @Override
    public Object call() throws Exception {
        return source.fetch();
    }
}
