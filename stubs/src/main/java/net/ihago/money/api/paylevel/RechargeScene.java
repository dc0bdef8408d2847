// Stand-in: the host's recharge scenes.
package net.ihago.money.api.paylevel;

public enum RechargeScene {
    RechargeSceneNone, RechargeSceneSideBar
}
