/*
 * Holds two captured objects and reuses them for three unrelated callbacks, and each callback
 * reads owner and reference as different types. i checks whether a newspaper view's weak reference
 * has gone stale. c forwards a billing list to an emitter. n hands a service loader's state to a
 * completion function. The method called decides which types the constructor arguments must have.
 */
package app.billing;

import kotlin.collections.EmptyList;

import cn.i_2;

import catalog.services.ServiceListLoader;

import com.evsanor.pressreader.android.newspaperview.NewspaperViewController;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import l3.j_2;

import kotlin.jvm.functions.Function1;

import zm.v_2;

import zn.m_2;

public final class ReferenceStalePredicate implements j_2, i_2, cn.b_2 {

    public final Object owner;
    public final Object reference;

    public ReferenceStalePredicate(Object obj, Object obj2) {
        this.owner = obj;
        this.reference = obj2;
    }

    /** True once the controller is finished or the referenced object has been collected. */
    @Override
    public final boolean i(Object arg0) {
        NewspaperViewController controller = (NewspaperViewController) this.owner;
        Reference reference = (WeakReference) this.reference;
        Long it = (Long) arg0;
        int pageLimit = NewspaperViewController.pageLimit;
        // Example: an unfinished controller whose referent has been collected gives true, and so
        // does a finished controller whose referent is still alive.
        return controller.isFinished() || reference.get() == null;
    }

    @Override
    public final void c(l3.f_2 billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.owner;
        v_2 emitter = (v_2) this.reference;
        mo.i_2.f(billingManager, "this$0");
        mo.i_2.f(emitter, "$it");
        mo.i_2.f(billingResult, "<anonymous parameter 0>");
        m_2 unit;
        // A null list is replaced by EmptyList, so the emitter gets a list on both paths.
        if (list != null) {
            ((mn.b_2.a_2) emitter).a(list);
            unit = m_2.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            java.util.List emptyList = EmptyList.INSTANCE;
            ((mn.b_2.a_2) emitter).a(emptyList);
        }
    }

    @Override
    public final void n(Object obj, Object th) {
        Function1 completion = (Function1) this.owner;
        ServiceListLoader serviceListLoader = (ServiceListLoader) this.reference;
        List it = (List) obj;
        Throwable it2 = (Throwable) th;
        mo.i_2.f(completion, "$completion");
        mo.i_2.f(serviceListLoader, "this$0");
        // The completion gets the loader's current servicesState whatever list or error arrives.
        completion.invoke(serviceListLoader.servicesState);
    }
}
