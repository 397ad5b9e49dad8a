package flows;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.SendChannel;

/** Sends a value on a channel from a coroutine in scope, so the caller does not suspend. */
public final class ChannelSender {
    public static <T> void send(SendChannel<T> channel, CoroutineScope scope, T value) {
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, cont) -> channel.send(value, cont));
    }
}
