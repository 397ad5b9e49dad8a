package textview;

/** The reader's answer to the translation prompt: accepting confirms the chosen language and shows the text again. */
public final class TranslationResultHandler {
    public final TextViewFragment fragment;

    public TranslationResultHandler(TextViewFragment fragment) {
        this.fragment = fragment;
    }

    public void onResult(boolean accepted) {
        fragment.getTextModel().languageConfirmed = accepted;
        fragment.render();
    }
}
