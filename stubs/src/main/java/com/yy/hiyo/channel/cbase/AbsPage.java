// Stand-in: the host's room page.
package com.yy.hiyo.channel.cbase;

public class AbsPage {
}
