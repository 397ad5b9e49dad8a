package pb;

import app.social.VoteResultMapper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/** An article's social counts arrived: they are written into the loaded copies of the article (kind 10). */
public final class LoginSubscriber implements Function<int[], SingleSource<int[]>> {
    public final String articleId;
    public final int kind;

    public LoginSubscriber(String articleId, int kind) {
        this.articleId = articleId;
        this.kind = kind;
    }

    @Override public SingleSource<int[]> apply(int[] votes) {
        return Single.just(votes).doOnSuccess(new VoteResultMapper(articleId, kind));
    }
}
