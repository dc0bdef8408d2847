// Stand-in: the host's upload check callback.
package com.yy.appbase.service.callback;

public interface ICheckNeedUpload {
}
