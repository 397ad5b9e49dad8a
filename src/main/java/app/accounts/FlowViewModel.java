package app.accounts;

import androidx.lifecycle.g_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.y0_2;

import do_.h_2;

import dr.e_2;

import er.d_2;

public final class FlowViewModel extends y0_2 {

    /**
     * The same channel backs both the exposed events and the derived state, so both see the same
     * sent values.
     */
    public final dr.a_2 events;
    public final g_2 state;

    public FlowViewModel() {
        e_2 channel;
        channel = bs.a_2.e(-1, null, 6);
        this.events = (dr.a_2) channel;

        d_2 stateFlow = z8.a_2.E(channel);
        h_2 context = h_2.a;
        m_2 block = new m_2(stateFlow, null);

        this.state = new g_2(context, 5000L, block);
    }
}
