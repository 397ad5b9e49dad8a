package app.di4;

import app.base.BaseModule;
import app.common.CommonModule;

/** The inputs of the content component; startup fills them and gives null modules defaults. */
public final class ContentComponentBuilder {
    public CommonModule commonModule;
    public BaseModule baseModule;
}
