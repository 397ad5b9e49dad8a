/*
 * Caches one state subject per user id, each created on first request and starting as
 * Resource.Empty. The resolver constructor backs the cache with a ConcurrentHashMap, and
 * getUserSubject creates entries under a lock. The Context constructor uses a HashMap and sets
 * dependency and disposables to the same new object, and getSubject creates entries without
 * locking.
 */
package app.books;

import android.content.Context;

import app.account.Resource;

import app.users.UserIdResolver;

import app.users.store.UserStore;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class UserSubjectCache {
    public final Object source;
    public final Object dependency;
    public final AbstractMap subjects;
    /** The profile requests of the context variant. */
    public Object disposables;

    public UserSubjectCache(UserIdResolver resolver, UserStore userStore) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        source = resolver;
        this.dependency = userStore;
        subjects = new ConcurrentHashMap<>();
    }

    public final BehaviorSubject getUserSubject(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        BehaviorSubject subject = (BehaviorSubject) subjects.get(userId);
        if (subject == null) {
            // The second lookup inside the lock stops two threads that both missed from storing
            // different subjects for the same id.
            synchronized (subjects) {
                subject = (BehaviorSubject) subjects.get(userId);
                if (subject == null) {
                    subject = BehaviorSubject.createDefault(new Resource.Empty<>());
                    subjects.put(userId, subject);
                }
            }
        }
        return subject;
    }

    public UserSubjectCache(Context context) {
        this.source = context;
        // Both fields end up referring to one shared object.
        dependency = disposables = new bn.a_2();
        subjects = new HashMap<>();
    }

    /** The user's profile state (starting Empty), one subject per user id. */
    public final wn.a_2 getSubject(String userId) {
        wn.a_2 subject = (wn.a_2) subjects.get(userId);
        if (subject == null) {
            subject = wn.a_2.r(new Resource.Empty<>());
            subjects.put(userId, subject);
        }
        return subject;
    }
}
