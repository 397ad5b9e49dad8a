// Stand-in: appcompat AlertDialog.Builder under the obfuscated name b_2.a_2, with its obfuscated
// params field a (d title, f message, m cancelable, n cancel listener, t view layout, u view);
// hands on to androidx.appcompat.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class b_2 {
    public static final class Params {
        public CharSequence d;
        public CharSequence f;
        public boolean m = true;
        public DialogInterface.OnCancelListener n;
        public int t;
        public View u;
    }

    public static class a_2 extends AlertDialog.Builder {
        public final Params a = new Params();

        public a_2(Context context) {
            super(context);
        }

        public a_2(Context context, int theme) {
            super(context, theme);
        }

        public a_2 j(int title) {
            a.d = getContext().getText(title);
            return this;
        }

        public a_2 c(int message) {
            a.f = getContext().getText(message);
            return this;
        }

        public a_2 k(View view) {
            a.u = view;
            a.t = 0;
            return this;
        }

        public a_2 g(int text, DialogInterface.OnClickListener l) {
            setPositiveButton(text, l);
            return this;
        }

        public a_2 h(CharSequence text, DialogInterface.OnClickListener l) {
            setPositiveButton(text, l);
            return this;
        }

        public a_2 d(int text, DialogInterface.OnClickListener l) {
            setNegativeButton(text, l);
            return this;
        }

        public a_2 e(CharSequence text, DialogInterface.OnClickListener l) {
            setNegativeButton(text, l);
            return this;
        }

        public a_2 f(int text, DialogInterface.OnClickListener l) {
            setNeutralButton(text, l);
            return this;
        }

        public a_2 i(CharSequence[] items, int checked, DialogInterface.OnClickListener l) {
            setSingleChoiceItems(items, checked, l);
            return this;
        }

        /**
         * Params set through j, c and k, or directly on a, are applied only here. Calling create()
         * or show() on the builder itself ignores them, unlike appcompat, where the title, message
         * and view setters feed create() at once.
         */
        public AlertDialog a() {
            if (a.d != null) setTitle(a.d);
            if (a.f != null) setMessage(a.f);
            if (a.u != null) setView(a.u);
            else if (a.t != 0) setView(a.t);
            setCancelable(a.m);
            if (a.n != null) setOnCancelListener(a.n);
            return create();
        }

        public AlertDialog l() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
