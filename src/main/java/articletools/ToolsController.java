package articletools;

import java.util.function.Consumer;

/** The article tools: execute runs a tool on the article (its action), then onDone; the current tool is then cleared. */
public final class ToolsController {
    public Object currentItem;
    public Consumer<Object> action;

    public void execute(Object item, Runnable onDone, boolean confirmed) {
        if (item != null && action != null) action.accept(item);
        onDone.run();
    }

    public void onExecuted() {
        currentItem = null;
    }
}
