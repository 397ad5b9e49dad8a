package flow.listener;

import com.evsanor.pressreader.android.SmartFlowListener;

import app.reading.FlowConfig;
import dj.FlowInternalListener;
import nm.PdfDocumentController;
import p4.IssueFlowSource;
import sj.FlowDataSource;

/** What a reading flow runs on: its source, the data source built from it, its settings and listeners. */
public final class FlowState {
    public IssueFlowSource source;
    public FlowDataSource dataSource;
    public SmartFlowListener flowListener;
    public PdfDocumentController pdfController;
    public final FlowConfig config = new FlowConfig();
    /** Hears the data source's loads; it tells the smart flow listener which article comes first. */
    public final FlowInternalListener internalListener = articles -> {
        if (flowListener != null && !articles.isEmpty()) flowListener.onArticleShown(articles.get(0));
    };
}
