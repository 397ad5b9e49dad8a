package bb;

import com.evsanor.pressreader.android.NewspaperView;

import cj.FlowEvent;

/** The page view follows the reading flow: it goes to the flow's article. */
public final class FlowEventConsumer implements cn.e_2<FlowEvent> {
    public final NewspaperView view;

    public FlowEventConsumer(NewspaperView view, int kind) {
        this.view = view;
    }

    @Override
    public void accept(FlowEvent event) {
        if (!view.isFinishing() && event.article != null) view.scrollToArticle(event.article, true);
    }
}
