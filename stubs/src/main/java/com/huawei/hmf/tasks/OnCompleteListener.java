// Stand-in: the HMS task listener (the HMS account kit is a sign-in service, not rebuilt).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
