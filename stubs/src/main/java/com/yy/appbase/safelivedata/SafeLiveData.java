// Stand-in: the host's LiveData.
package com.yy.appbase.safelivedata;

import androidx.lifecycle.MutableLiveData;

public class SafeLiveData<T> extends MutableLiveData<T> {
    public SafeLiveData(T value) {
        super(value);
    }

    public static <T> SafeLiveData<T> of(T value) {
        return new SafeLiveData<>(value);
    }
}
