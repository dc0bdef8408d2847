// Stand-in: the host's network answer callback.
package com.yy.appbase.http;

public interface INetRespCallback<T> {
}
