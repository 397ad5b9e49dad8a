package com.evsanor.pressreader.android.flow.base;

import android.content.Context;
import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evsanor.pressreader.android.core.RouterFragment;

/** The router of the reading flow's screens; its view model keeps the flow's page size in step with the router's view. */
public class FlowRouterFragment extends RouterFragment {
    public static final int DEFAULT_STATE = 0;

    /** The flow's page size in dp. */
    public static final class PageSize extends MutableLiveData<Point> {
        public void update(Context context, int width, int height) {
            float density = context.getResources().getDisplayMetrics().density;
            setValue(new Point(Math.round(width / density), Math.round(height / density)));
        }
    }

    public static final class FlowViewModel extends ViewModel {
        public final PageSize pageSize = new PageSize();
    }

    public FlowViewModel getFlowViewModel() {
        return new ViewModelProvider(this).get(FlowViewModel.class);
    }
}
