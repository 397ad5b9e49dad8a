/*
 * Holds stateless callbacks, shared as singletons, that build or combine values for Rx, task and
 * store pipelines. Only merge checks kind. Kind 4 pairs an account with a SparseArray, kind 7
 * defers to DisplayUtils.mergeResources, and every other kind joins a bundle-catalog Resource with
 * a user-products Resource. onFailure, apply, decode, combine, extract and test ignore kind and
 * act the same on every instance.
 */
package app.events;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;
import android.util.SparseArray;

import app.account.Resource;
import app.account.UserAccount;
import com.google.android.gms.tasks.OnFailureListener;
import app.dispatch.EventStore;
import app.purchase.UserBundleProduct;

import banners.BannerInputs;

import bo.app.h4_2;

import bus.AppReadyEvent;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;


import encoding.PayloadEncoding;

import io.reactivex.rxjava3.functions.Predicate;
import functions.PairFunction;
import functions.QuadFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import json.JsonDecoders;

import tuple.ValuePair;

import app.util.DisplayUtils;

import versions.VersionComponent;

public final class ResourceFunctions implements OnFailureListener, EventStore.StoreFunction, VersionComponent.Extractor, JsonDecoders.Decoder, QuadFunction, Predicate, PairFunction {
   public static final ResourceFunctions KIND_ZERO = new ResourceFunctions(0);
   public static final ResourceFunctions KIND_TWO = new ResourceFunctions(2);
   public static final ResourceFunctions KIND_THREE = new ResourceFunctions(3);
   public static final ResourceFunctions KIND_FOUR = new ResourceFunctions(4);
   public static final ResourceFunctions KIND_FIVE = new ResourceFunctions(5);
   public static final ResourceFunctions KIND_SIX = new ResourceFunctions(6);
   public static final ResourceFunctions KIND_SEVEN = new ResourceFunctions(7);
   public static final ResourceFunctions KIND_EIGHT = new ResourceFunctions(8);
   /**
    * The aliases are the same objects, not new ones: BUNDLES_WITH_PRODUCTS and COMBINER are both
    * KIND_ZERO, whose merge takes the bundle path, and ACCOUNT_WITH_BUNDLES is KIND_SEVEN, whose
    * merge calls mergeResources.
    */
   public static final ResourceFunctions BUNDLES_WITH_PRODUCTS = KIND_ZERO, ACCOUNT_WITH_BUNDLES = KIND_SEVEN, COMBINER = KIND_ZERO;
   public final int kind;

   public ResourceFunctions(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onFailure(Exception exception) {
      h4_2.b(exception);
   }

   /**
    * Never returns: it always throws SynchronizationException with the lock-timeout message and
    * the given Throwable as cause.
    */
   @Override
   public final Object apply(Object value) {
      Throwable cause = (Throwable)value;
      PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
      throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
   }

   @Override
   public final Object decode(JsonReader reader) {
      return JsonDecoders.decodeObject(reader);
   }

   @Override
   public final Object combine(Object first, Object second, Object third, Object fourth) {
      // The inputs must arrive in the order SparseArray, TrialEligibilityResponse, List, Boolean,
      // or the casts throw.
      return new BannerInputs((SparseArray)first, (TrialEligibilityResponse)second, (List)third, (Boolean)fourth);
   }

   /**
    * Returns the app's targetSdkVersion as decimal text, such as "33" for a target of 33, or the
    * empty string when getApplicationInfo gives null.
    */
   @Override
   public final String extract(Object value) {
      Context context = (Context)value;
      ApplicationInfo info = context.getApplicationInfo();
      String version = "";
      if(info != null) {
         StringBuilder builder = new StringBuilder();
         builder.append(info.targetSdkVersion);
         version = builder.toString();
      }

      return version;
   }

   @Override
   public final Object merge(Object first, Object second) {
      int kind = this.kind;
      Resource result;
      if(kind != 4) {
         if(kind != 7) {
            Resource bundleResource = (Resource)first;
            Resource userResource = (Resource)second;
            // The checks run in a fixed order: Empty on either side beats Loading, Loading beats
            // Error, and Error beats success. So a Loading bundle Resource with an Empty user
            // Resource still yields Empty.
            if(bundleResource instanceof Resource.Empty || userResource instanceof Resource.Empty) {
               result = new Resource.Empty();
               return result;
            } else {
               if(DisplayUtils.isLoading(bundleResource) || DisplayUtils.isLoading(userResource)) {
                  return new Resource.Loading((Object)null, 3);
               }

               if(DisplayUtils.isError(bundleResource) || DisplayUtils.isError(userResource)) {
                  return new Resource.Error(DisplayUtils.errorMessage(bundleResource, userResource), DisplayUtils.errorFlag(bundleResource, userResource), (Object)null, 12);
               }

               // Pairs are built only when both sides succeeded; any other mix that got past the
               // checks above ends as Empty.
               if(DisplayUtils.isSuccess(bundleResource) && DisplayUtils.isSuccess(userResource)) {
                  ArrayList matches = null;
                  List userProducts = (List)userResource.getData();
                  // A null product list ends as Empty below. A non-null list gives Success even
                  // when nothing matched, carrying an empty list of pairs.
                  if(userProducts != null) {
                     ArrayList found = new ArrayList();
                     Iterator productIterator = userProducts.iterator();

                     // pair every user product with the catalog bundle of the same id
                     while(productIterator.hasNext()) {
                        UserBundleProduct product = (UserBundleProduct)productIterator.next();
                        // The bundle list is fetched and scanned from its start for each product,
                        // so the work grows with products times bundles. A null bundle list drops
                        // every product.
                        List bundles = (List)bundleResource.getData();
                        Bundle bundle;
                        Object candidate;
                        if(bundles == null) {
                           bundle = null;
                        } else {
                           Iterator bundleIterator = bundles.iterator();

                           while(true) {
                              if(!bundleIterator.hasNext()) {
                                 candidate = null;
                                 break;
                              }

                              candidate = bundleIterator.next();
                              boolean sameBundle;
                              // Bundle ids are strings parsed on each comparison, so a non-numeric
                              // id throws NumberFormatException. The first bundle whose parsed id
                              // equals bundleId wins: with bundles "12" and "30" and products for
                              // 30 and 7, only the product for 30 is paired.
                              if(Integer.parseInt(((Bundle)candidate).id) == product.bundleProduct.bundleId) {
                                 sameBundle = true;
                              } else {
                                 sameBundle = false;
                              }

                              if(sameBundle) {
                                 break;
                              }
                           }

                           bundle = (Bundle)candidate;
                        }

                        ValuePair pair;
                        if(bundle != null) {
                           pair = new ValuePair(product, bundle);
                        } else {
                           pair = null;
                        }

                        // Products without a matching bundle are dropped, not paired with null.
                        if(pair != null) {
                           found.add(pair);
                        }
                     }

                     matches = found;
                  }

                  if(matches == null) {
                     result = new Resource.Empty();
                  } else {
                     result = new Resource.Success(matches, false);
                  }

                  return result;
               } else {
                  result = new Resource.Empty();
                  return result;
               }
            }
         } else {
            Resource left = (Resource)first;
            Resource right = (Resource)second;
            return DisplayUtils.mergeResources(left, right);
         }
      } else {
         // Kind 4 does no Resource handling; it pairs the account with the SparseArray in that
         // order.
         return new ValuePair((UserAccount)first, (SparseArray)second);
      }
   }

   /**
    * Lets through only AppReadyEvents whose state reports ready.
    */
   @Override
   public final boolean test(Object value) {
      AppReadyEvent event = (AppReadyEvent)value;
      return event.state.ready;
   }
}
