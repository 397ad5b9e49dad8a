package articlemenu;

/**
 * Steps through the articles of the preview's menu: position moves by the step given (backwards
 * when reverseOrder is set by the caller); release clears its requests.
 */
public final class ArticleMenuController {
    public boolean reverseOrder;
    public int position;
    public final bn.a_2 disposables = new bn.a_2();

    public void step(int delta) {
        position += delta;
    }

    public void release() {
        disposables.d();
    }
}
