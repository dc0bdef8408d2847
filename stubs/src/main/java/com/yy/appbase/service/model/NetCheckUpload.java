// Stand-in: the host's upload check answer.
package com.yy.appbase.service.model;

public class NetCheckUpload {
}
