package payment;

import androidx.lifecycle.h0_2;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

/** The payment options for a service: progress shows until its products came. */
public final class PaymentPresenter {
    public final h0_2<Boolean> progressVisible = new h0_2<>();
    public Service service;
    public List<?> products;

    public boolean hasData() {
        return products != null && !products.isEmpty();
    }

    /** Another service's options are wanted: what was shown is dropped until its products come. */
    public void loadService(Service service) {
        this.service = service;
        products = null;
        progressVisible.l(Boolean.TRUE);
    }

    public void setProducts(List<?> products) {
        this.products = products;
        progressVisible.l(Boolean.FALSE);
    }
}
