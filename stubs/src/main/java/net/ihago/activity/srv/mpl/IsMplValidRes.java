// Stand-in: the host's MPL server answer.
package net.ihago.activity.srv.mpl;

public class IsMplValidRes {
}
