// Stand-in: the host's channel framework: entering a room makes it the current channel, runs the channel modules that match it and builds the room page's plugin; leaving undoes that.
package com.yy.hiyo.channel;

import com.yy.appbase.notify.NotificationIdDef;
import com.yy.appbase.recommend.bean.ChannelRoom;
import com.yy.framework.core.Notification;
import com.yy.framework.core.NotificationCenter;
import com.yy.hiyo.channel.base.EnterParam;
import com.yy.hiyo.channel.base.IChannelCenterService;
import com.yy.hiyo.channel.base.bean.ChannelDetailInfo;
import com.yy.hiyo.channel.base.bean.EnterChannelData;
import com.yy.hiyo.channel.base.bean.plugins.ChannelPluginData;
import com.yy.hiyo.channel.base.service.IChannel;
import com.yy.hiyo.channel.cbase.AbsPage;
import com.yy.hiyo.channel.cbase.AbsPlugin;
import com.yy.hiyo.channel.cbase.context.IChannelPageContext;
import com.yy.hiyo.channel.cbase.module.IChannelModule;
import com.yy.hiyo.channel.cbase.module.IChannelModuleLoader;
import com.yy.hiyo.channel.module.recommend.base.IChannelCreateService;
import com.yy.hiyo.channel.plugins.voiceroom.AbsRoomPage;
import com.yy.hiyo.channel.plugins.voiceroom.RoomPageContext;

import java.util.ArrayList;
import java.util.List;

public class ChannelService implements IChannelCenterService, IChannelCreateService {
    private static final List<IChannelModule> sModules = new ArrayList<>();

    private IChannel mCurrent;
    private EnterParam mEnterParam;
    private AbsPlugin<AbsPage, IChannelPageContext<AbsPage>> mPlugin;
    private final List<IChannelModule> mJoined = new ArrayList<>();

    /** The host's @ChannelModuleEntry modules, given at boot. */
    public static void setModules(List<IChannelModule> modules) {
        sModules.clear();
        sModules.addAll(modules);
    }

    @Override
    public IChannel getCurrentChannel() {
        return mCurrent;
    }

    public EnterParam getEnterParam() {
        return mEnterParam;
    }

    public AbsPlugin<AbsPage, IChannelPageContext<AbsPage>> getPlugin() {
        return mPlugin;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void enterRoom(ChannelRoom room) {
        if (mCurrent != null) {
            leaveRoom();
        }
        final String cid = room.id;
        IChannel channel = () -> cid;
        EnterParam param = new EnterParam();
        param.roomId = room.id;
        param.token = room.token;
        param.entry = room.entry;
        mCurrent = channel;
        mEnterParam = param;
        IChannelModuleLoader loader = new IChannelModuleLoader() { };
        for (IChannelModule module : sModules) {
            if (module.isMath(channel)) {
                mJoined.add(module);
                module.onModuleInit(loader, channel);
                module.onChannelPreJoin(param);
            }
        }
        ChannelDetailInfo info = new ChannelDetailInfo();
        info.channelId = cid;
        EnterChannelData data = new EnterChannelData();
        data.channelId = cid;
        for (IChannelModule module : mJoined) {
            module.onChannelJoin(false, info, data, param);
        }
        AbsRoomPage page = new AbsRoomPage();
        mPlugin = (AbsPlugin<AbsPage, IChannelPageContext<AbsPage>>) (AbsPlugin<?, ?>)
                new AbsPlugin<AbsRoomPage, RoomPageContext>(page, new RoomPageContext());
        ChannelPluginData pluginData = new ChannelPluginData(1);
        for (IChannelModule module : mJoined) {
            module.onPluginCreated(mPlugin, pluginData, new ChannelPluginData(0));
        }
        mPlugin.init();
    }

    public void leaveRoom() {
        if (mCurrent == null) {
            return;
        }
        String cid = mCurrent.getChannelId();
        mPlugin.destroy();
        for (IChannelModule module : mJoined) {
            module.onChannelLeaved(cid);
        }
        mJoined.clear();
        mPlugin = null;
        mCurrent = null;
        mEnterParam = null;
        NotificationCenter.getGlobalInstance().notify(Notification.obtain(NotificationIdDef.CHANNEL_EXITED, cid));
    }
}
