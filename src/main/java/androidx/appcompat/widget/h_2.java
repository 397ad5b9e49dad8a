package androidx.appcompat.widget;

import android.content.res.Resources;

import com.evsanor.chinapress.android.R;

import app.di4.AppContainer;

/** The choices of the issue cleanup: b the labels, never first, a the numbers of back issues kept. */
public final class h_2 {
    public final Object a = new int[]{3, 7, 14, 30};
    public final Object b;

    public h_2() {
        Resources res = AppContainer.getInstance().context.getResources();
        int[] periods = (int[]) a;
        String[] labels = new String[periods.length + 1];
        labels[0] = res.getString(R.string.cleanup_never);
        for (int i = 0; i < periods.length; i++) labels[i + 1] = String.valueOf(periods[i]);
        b = labels;
    }
}
