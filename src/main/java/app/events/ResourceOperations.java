/*
 * Collects stateless callbacks, shared as singletons, for cursor reads, flag checks and Resource
 * combination. Only apply and merge check kind; onFailure, decode, combine, then and test act the
 * same for every kind. apply either throws a db-open timeout (kind 1) or joins the blobs of a
 * cursor's first column. merge combines an account with bundle pairs, returns one of its inputs,
 * reports whether two flags are both off, or pairs two lists. combine folds four Resources into
 * one status.
 */
package app.events;

import android.database.Cursor;
import android.util.JsonReader;

import app.account.Resource;
import app.account.UserAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import app.dispatch.EventStore;
import app.purchase.UserBundleProduct;

import bo.app.h4_2;

import bundles.AccountBundles;

import bus.EndpointEvent;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.remote.Endpoints;

import encoding.PayloadEncoding;

import io.reactivex.rxjava3.functions.Predicate;
import functions.PairFunction;
import functions.QuadFunction;

import java.util.ArrayList;
import java.util.List;

import json.JsonDecoders;


import tuple.ValuePair;

import kotlin.jvm.internal.Intrinsics;
import app.util.DisplayUtils;

public final class ResourceOperations implements OnFailureListener, EventStore.StoreFunction, JsonDecoders.Decoder, Continuation<Object, Object>, QuadFunction, Predicate, PairFunction {
   public static final ResourceOperations KIND_ZERO = new ResourceOperations(0);
   public static final ResourceOperations KIND_ONE = new ResourceOperations(1);
   public static final ResourceOperations KIND_TWO = new ResourceOperations(2);
   public static final ResourceOperations KIND_THREE = new ResourceOperations(3);
   public static final ResourceOperations KIND_FOUR = new ResourceOperations(4);
   public static final ResourceOperations KIND_FIVE = new ResourceOperations(5);
   public static final ResourceOperations KIND_SIX = new ResourceOperations(6);
   public static final ResourceOperations KIND_SEVEN = new ResourceOperations(7);
   public static final ResourceOperations KIND_EIGHT = new ResourceOperations(8);
   public static final ResourceOperations KIND_NINE = new ResourceOperations(9);
   public static final ResourceOperations KIND_TEN = new ResourceOperations(10);
   public static final ResourceOperations KIND_ELEVEN = new ResourceOperations(11);
   /**
    * FOUR_INSTANCE is the same object as KIND_FOUR.
    */
   public static final ResourceOperations FOUR_INSTANCE = KIND_FOUR;
   public final int kind;

   public ResourceOperations(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onFailure(Exception exception) {
      h4_2.a(exception);
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
      case 1: {
         Throwable cause = (Throwable)value;
         PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
         // Kind 1 never returns: it throws SynchronizationException with the db-open timeout
         // message and the given cause.
         throw new SynchronizationException("Timed out while trying to open db.", cause);
      }
      default: {
         Cursor cursor = (Cursor)value;
         PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
         ArrayList<byte[]> chunks = new ArrayList<>();
         int total = 0;

         // Reads from the cursor's current position to its end, taking one blob per row from
         // column 0.
         while(cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            total += blob.length;
         }

         // join all blobs into one array
         byte[] joined = new byte[total];
         // Two passes are needed because the total size is known only after every row is read.
         // Rows of 3 and 5 bytes give an 8-byte array with the second blob copied at offset 3, and
         // no rows give a zero-length array.
         int offset = 0;

         for(int index = 0; index < chunks.size(); index++) {
            byte[] chunk = chunks.get(index);
            System.arraycopy(chunk, 0, joined, offset, chunk.length);
            offset += chunk.length;
         }

         return joined;
      }
      }
   }

   @Override
   public final Object decode(JsonReader reader) {
      return JsonDecoders.decodeEntry(reader);
   }

   @Override
   public final Object combine(Object first, Object second, Object third, Object fourth) {
      Resource firstResource = (Resource)first;
      Resource secondResource = (Resource)second;
      Resource thirdResource = (Resource)third;
      Resource fourthResource = (Resource)fourth;
      // The fourth resource never decides the status here; it adds its data through combineData
      // and comes last in the error-message chain.
      if(!(firstResource instanceof Resource.Empty) && !(secondResource instanceof Resource.Empty) && !(thirdResource instanceof Resource.Empty)) {
         // If any of the first three is Empty, the result is Empty with no data. Otherwise Loading
         // beats Error, so one loading and one failed resource still yield Loading with the
         // combined data.
         if(DisplayUtils.isLoading(firstResource) || DisplayUtils.isLoading(secondResource) || DisplayUtils.isLoading(thirdResource)) {
            return new Resource.Loading(DisplayUtils.combineData(firstResource, secondResource, thirdResource, fourthResource), 2);
         } else {
            if(!DisplayUtils.isError(firstResource) && !DisplayUtils.isError(secondResource) && !DisplayUtils.isError(thirdResource)) {
               return new Resource.Success(DisplayUtils.combineData(firstResource, secondResource, thirdResource, fourthResource), false);
            } else {
               // the message of the first failed resource wins
               String message = firstResource instanceof Resource.Error ? ((Resource.Error)firstResource).message
                     : secondResource instanceof Resource.Error ? ((Resource.Error)secondResource).message
                     : thirdResource instanceof Resource.Error ? ((Resource.Error)thirdResource).message
                     : fourthResource instanceof Resource.Error ? ((Resource.Error)fourthResource).message : "";
               // The error still carries the combined data alongside the message.
               return new Resource.Error(message, true, DisplayUtils.combineData(firstResource, secondResource, thirdResource, fourthResource), 8);
            }
         }
      } else {
         return new Resource.Empty();
      }
   }

   @Override
   public final Object merge(Object first, Object second) {
      Resource result;
      switch(this.kind) {
      case 5: {
         Resource accountResource = (Resource)first;
         Resource productsResource = (Resource)second;
         // Same order as the bundle merge in ResourceFunctions: Empty on either side, then
         // Loading, then Error, then success.
         if(accountResource instanceof Resource.Empty || productsResource instanceof Resource.Empty) {
            result = new Resource.Empty();
            return result;
         } else {
            if(DisplayUtils.isLoading(accountResource) || DisplayUtils.isLoading(productsResource)) {
               return new Resource.Loading((Object)null, 3);
            }

            if(DisplayUtils.isError(accountResource) || DisplayUtils.isError(productsResource)) {
               return new Resource.Error(DisplayUtils.errorMessage(accountResource, productsResource), DisplayUtils.errorFlag(accountResource, productsResource), (Object)null, 12);
            }

            if(DisplayUtils.isSuccess(accountResource) && DisplayUtils.isSuccess(productsResource)) {
               ArrayList activeProducts = null;
               UserAccount account = (UserAccount)accountResource.getData();
               List products = (List)productsResource.getData();
               if(products != null) {
                  activeProducts = new ArrayList();

                  // Items must be ValuePairs whose first element is a UserBundleProduct, the shape
                  // the bundle merge in ResourceFunctions produces. Only active ones are kept, so
                  // of three pairs with one inactive, two reach the snapshot.
                  for(Object item : products) {
                     if(((UserBundleProduct)((ValuePair)item).first).bundleProduct.active) {
                        activeProducts.add(item);
                     }
                  }
               }

               // A null product list gives the snapshot a null list, not an empty one.
               AccountBundles.Snapshot snapshot = new AccountBundles.Snapshot(account, activeProducts);
               result = new Resource.Success(snapshot, false);
               return result;
            } else {
               result = new Resource.Empty();
               return result;
            }
         }
      }
      case 6: {
         List firstList = (List)first;
         List secondList = (List)second;
         // Kind 6 returns the first list unchanged, whatever the second holds.
         return firstList;
      }
      case 7: {
         List list = (List)first;
         Boolean flag = (Boolean)second;
         // Kind 7 likewise returns the list whatever the Boolean is.
         return list;
      }
      case 8: {
         Boolean isConsumeRunning = (Boolean)first;
         Boolean isAcknowledgementRunning = (Boolean)second;
         boolean idle;
         // Idle only when both flags are false: (false, false) gives true and any true gives
         // false. A null Boolean throws when unboxed.
         if(!isConsumeRunning.booleanValue() && !isAcknowledgementRunning.booleanValue()) {
            idle = true;
         } else {
            idle = false;
         }

         return Boolean.valueOf(idle);
      }
      default: {
         List supplements = (List)first;
         List regional = (List)second;
         // Kinds other than 5 to 8 pair the two lists in argument order.
         return new ValuePair(supplements, regional);
      }
      }
   }

   /**
    * Always yields the Integer 403, whatever the task's outcome.
    */
   @Override
   public final Object then(Task<Object> task) {
      return 403;
   }

   @Override
   public final boolean test(Object value) {
      EndpointEvent event = (EndpointEvent)value;
      // areEqual treats two nulls as equal, so only events whose key matches the MAIN endpoint's
      // key pass.
      return Intrinsics.areEqual(event.key, Endpoints.MAIN.key);
   }
}
