package observable;

import androidx.lifecycle.MutableLiveData;

/** Stand-in: androidx MutableLiveData under the readable name observable.MutableValue. */
public class MutableValue<T> extends MutableLiveData<T> {
}
