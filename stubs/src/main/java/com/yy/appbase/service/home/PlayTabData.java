// Stand-in: the host's play tab data.
package com.yy.appbase.service.home;

public class PlayTabData {
}
