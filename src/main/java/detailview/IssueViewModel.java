package detailview;

import androidx.lifecycle.ViewModel;

import app.article.Article;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import app.di4.AppContainer;

import app.navigation.ActivityFinder;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import app.account.IssueInfo;

public final class IssueViewModel extends ViewModel {
    public final SendChannel<Object> sendChannel;
    public final Flow<Object> flow;
    public IssueInfo sourceSubject;
    public Article accessProvider;
    public final ActivityFinder settingsStore;

    /**
     * The send channel and the flow are both built from the same channel object.
     */
    public IssueViewModel() {
        // Capacity -1 with Channel's defaults: overflow SUSPEND, no undelivered-element handler.
        Channel<Object> channel = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
        this.sendChannel = channel;

        this.flow = FlowKt.receiveAsFlow(channel);
        AppContainer appContainer = AppContainer.getInstance();
        this.settingsStore = appContainer.getActivityFinder();
    }
}
