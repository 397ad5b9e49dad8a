package menu;

import com.evsanor.pressreader.android.core.RouterFragment;

/** The menu screen's back button steps back in the menu's router. */
public final class MenuHandler {
    public RouterFragment menuRouterFragment;
}
