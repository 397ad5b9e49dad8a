/*
 * Creates a conflated channel, which keeps only the latest unreceived element, and exposes it as
 * events. The same channel is turned into a Flow by z8.a_2.E, wrapped in m_2, and passed with an
 * empty coroutine context and 5000L to g_2 as state.
 */
package app.accounts;

import androidx.lifecycle.g_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.y0_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.Flow;

public final class FlowViewModel extends y0_2 {

    public final Channel events;
    public final g_2 state;

    public FlowViewModel() {
        Channel channel;
        channel = kotlinx.coroutines.channels.ChannelKt.Channel(Channel.CONFLATED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = channel;

        Flow stateFlow = z8.a_2.E(channel);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        m_2 block = new m_2(stateFlow, null);

        this.state = new g_2(context, 5000L, block);
    }
}
