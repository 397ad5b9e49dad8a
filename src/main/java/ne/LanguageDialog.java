/*
 * Builds the list of language options in configure and shows them in show as a modal single-choice
 * popup. The two calls share options, selected and listener, so configure has to come before show.
 * After a pick, the popup closes, and the listener is told only when the chosen option differs
 * from the current one.
 */
package ne;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import annotations.LanguageSource;
import app.analytics.AnalyticsTracker;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import locale.LocaleRegistry;
import translation.LanguageSelector.LanguageOption;

/**
 * An article's language picker, shown at an anchor: the original language (left out when locked, as
 * in auto translation or text view) and the content languages, the current one checked. Picking
 * another language tells the listener.
 */
public final class LanguageDialog {
    public final Context context;
    /**
     * Rows appear in this list's order, and positions in the popup index straight into it.
     */
    private final List<LanguageOption> options = new ArrayList<>();
    private LanguageOption selected;
    private LocaleRegistry.Listener listener;

    public LanguageDialog(Context context) {
        this.context = context;
    }

    public void configure(LanguageOption original, LanguageOption selected, LanguageSource source, AnalyticsTracker.OfflineEvent event, boolean locked, LocaleRegistry.Listener listener) {
        // Clearing first means configure can run again without duplicating rows.
        options.clear();
        if (!locked) options.add(original);
        // TreeSet removes duplicate codes and sorts them alphabetically, so the content languages
        // appear in code order.
        TreeSet<String> codes = new TreeSet<>(LocaleRegistry.locales);
        // Removing the original's code keeps it from being listed twice beside the original
        // option.
        codes.remove(original.language);
        // Names come from the device's default locale. For example, code "fr" reads "French" on an
        // English device.
        for (String code : codes) options.add(new LanguageOption(code, new Locale(code).getDisplayName(), null));
        // With no selection, the original is treated as the current language.
        this.selected = selected == null ? original : selected;
        this.listener = listener;
    }

    public void show(View anchor) {
        List<String> names = new ArrayList<>();
        for (LanguageOption option : options) names.add(option.name);
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            LanguageOption option = options.get(position);
            // Picking the current language just closes the popup.
            if (!option.equals(selected)) listener.onLanguageSelected(option);
        });
        popup.show();
        // The check is set after show because ListPopupWindow creates its list view only when it
        // is shown.
        ListView list = popup.getListView();
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setItemChecked(options.indexOf(selected), true);
    }
}
