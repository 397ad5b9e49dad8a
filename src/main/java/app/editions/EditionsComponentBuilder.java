package app.editions;

import app.di4.ConfigPair;
import app.di4.ContextModule;
import app.support.SupportModule;

/** The inputs of the editions component; startup fills them and gives null modules defaults. */
public final class EditionsComponentBuilder {
    public ConfigPair configPair;
    public ContextModule contextModule;
    public EditionsDependencies dependencies;
    public SupportModule supportModule;
}
