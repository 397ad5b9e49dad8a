/*
 * Loads the issue list for the default service and caches it in a single resource. loadNewspapers
 * starts a load only from Empty: it marks the resource Loading, runs LoadIssuesCallable on the io
 * scheduler and delivers to ListResultConsumer or CompletionConsumer on the main thread. A call
 * made during a load only sets loadInProgress. Any other state is returned directly.
 */
package app.issues;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.account.Resource;

import basics.UnitType;

import completion.CompletionConsumer;

import consumers.ListResultConsumer;

import di.Components;

import app.billing.ActionDispatcher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import app.article.Issue;

import observers.ConsumerObserver;

import operators.CallableStream;
import operators.FlatMapStream;

import reactive.Stream;

import tasks.LoadIssuesCallable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class NewspaperListLoader {
   public String lastServiceId;
   public boolean loadInProgress;
   public final CompositeDisposable disposables = new CompositeDisposable();
   public Resource<List<Issue>> resource = new Resource.Empty<>();

   public final Resource<List<Issue>> loadNewspapers(Function1<? super Resource<List<Issue>>, UnitType> loadCompletion) {
      Resource<List<Issue>> current = this.resource;
      // Stays null for Loading and Empty, so callers get a value only once the resource has
      // settled.
      Resource<List<Issue>> result = null;
      if (current instanceof Resource.Loading) {
         // A load is already running; remember that another one was asked for.
         this.loadInProgress = true;
      } else if (current instanceof Resource.Empty) {
         // Without a default service the resource stays Empty and nothing loads, so the next call
         // tries again.
         if (currentService() != null) {
            Resource<List<Issue>> previous = this.resource;
            this.resource = Resource.loading(previous, null, false, 3, null);
            // Shared marker list handed to both the dispatcher and the result consumer.
            ArrayList list = new ArrayList<>();
            CompositeDisposable disposables = this.disposables;
            LoadIssuesCallable callable = new LoadIssuesCallable(this, 4);
            CallableStream source = new CallableStream<>(callable);
            ActionDispatcher dispatcher = new ActionDispatcher(list, this);
            Stream stream = new FlatMapStream<>(source, dispatcher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Receives the pre-load resource so the result can be built from it.
            ListResultConsumer onResult = new ListResultConsumer(list, this, previous, loadCompletion, 2);
            CompletionConsumer onError = new CompletionConsumer(this, loadCompletion, 7);
            ConsumerObserver observer = new ConsumerObserver<>(onResult, onError);
            stream.subscribeWith(observer);
            disposables.add(observer);
         }
      } else {
         result = this.resource;
      }

      return result;
   }

   public final Service currentService() {
      return Components.get().serviceManager().getDefaultService();
   }
}
