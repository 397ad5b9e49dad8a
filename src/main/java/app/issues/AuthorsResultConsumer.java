/*
 * Reacts to values handed to a SearchViewModel, with the kind given at construction choosing the
 * branch: kind 0 treats the value as a Throwable and turns authorsState into an error, while every
 * other kind treats it as a list and posts it on listLiveData as a success.
 */
package app.issues;

import androidx.lifecycle.h0_2;

import app.account.Resource;
import app.search.Author;

import java.util.List;

public final class AuthorsResultConsumer implements cn.e_2 {
    public final int kind;
    public final SearchViewModel owner;

    public AuthorsResultConsumer(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.owner = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SearchViewModel searchViewModel = this.owner;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                Resource<List<Author>> resource = searchViewModel.authorsState;
                String message = th.getMessage();
                // A null message becomes an empty string, and the previous authorsState is the
                // base the error is built from.
                searchViewModel.authorsState = Resource.toError(resource, message != null ? message : "", false, null, false, 12, null);
                return;
            default:
                List list = (List) obj;
                h0_2 liveData = searchViewModel.listLiveData;
                liveData.l(new Resource.Success<>(list, false));
                return;
        }
    }
}
