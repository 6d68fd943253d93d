/*
 * Receives platform SDK callbacks and turns them into WSdkPlatformObserver calls with the game's
 * own status codes. Login and share results are routed by platform to a QQ or Weixin handler. Each
 * handler maps SDK flags to a smaller code set and tags the result with a platform id: 2 for QQ, 1
 * for Weixin. Relation results go to the self or friends handler according to queryState, which
 * starts at MY_INFO and must hold the intended value when the result arrives. Wakeup results are
 * copied through, and the crash, feedback and location callbacks do nothing.
 */
package com.tencent.weysdk;

import android.util.Log;

import com.tencent.msdk.api.LocationRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;

class MsdkCallback implements WGPlatformObserver
{

  public static final  String TAG         = "MsdkCallback";
    /**
     * Only OnRelationNotify reads this, and any value other than MY_INFO, not just FRIENDS_INFO,
     * selects the friends handler.
     */
    private int queryState = QueryState.MY_INFO;

    public MsdkCallback()
    {
    }

    public void setQueryState(int queryState){
        this.queryState = queryState;
    }

    @Override
    public void OnLoginNotify(final LoginRet ret)
    {
        Log.i(TAG, "MsdkCallback::OnLoginNotify   desc: "
                + ret.desc);

        // Flags -2 and -3 are tested before the platform. Both report code 5 with empty strings
        // and no platform bytes, whatever the platform.
        if (ret.flag == -2){
            WSdkPlatformObserver.onLogin(5, "", "", "", new byte[0]);
        }
        else if (ret.flag == -3)
        {
            WSdkPlatformObserver.onLogin(5, "", "", "", new byte[0]);
        }
        else if (ret.platform == EPlatform.ePlatform_QQ.val())
        {
            OnLoginNotifyByQQ(ret);
        }
        else if (ret.platform == EPlatform.ePlatform_Weixin.val())
        {
            OnLoginNotifyByWeixin(ret);
        }
        else
        {
            // An unknown platform reports code 1 with a "desc(flag)" message; for example, desc
            // "fail" and flag 9 give "fail(9)".
            Log.e(TAG,
                    "MsdkCallback::OnLoginNotify - Unkown Platform - "
                            + ret.platform);
            String errorMessage = ret.desc + "(" + ret.flag + ")";
            WSdkPlatformObserver.onLogin(1, "", "", errorMessage, new byte[0]);
        }
    }

    private void OnLoginNotifyByQQ(final LoginRet ret)
    {
        String errorMessage = ret.desc + "(" + ret.flag + ")";
        // The platform id is sent as the bytes of its decimal string, here the string "2".
        String platformInfo = String.valueOf(2);

        // Mapping: 0 gives 0 with the open id and the type-1 token, 1001 gives 2, 1004 gives 7,
        // and any other flag gives 1. Only 1004 and the default carry the error message.
        switch (ret.flag)
        {
        case 0: //qq登录成功
            String userInfo = ret.open_id;
            // init_xg runs after the observer has been told of the success, with the same open id.
            String userSig = ret.getTokenByType(1);
            WSdkPlatformObserver.onLogin(0, userInfo, "", userSig, platformInfo.getBytes());
            WSdkPlatform.getInstance().init_xg(userInfo);
            break;

        case 1001:
            WSdkPlatformObserver.onLogin(2, "", "", "", platformInfo.getBytes());
            break;

        case 1004:
            WSdkPlatformObserver.onLogin(7, "", "", errorMessage, platformInfo.getBytes());
            break;

        default://登录失败
            WSdkPlatformObserver.onLogin(1, "", "", errorMessage, platformInfo.getBytes());
        }
    }

    private void OnLoginNotifyByWeixin(final LoginRet ret)
    {
        String errorMessage = ret.desc + "(" + ret.flag + ")";
        String platformInfo = String.valueOf(1);

        // Weixin mapping: 2002 and 2003 both give 2, and 2000 gives 8. 2005 gives 6 yet passes the
        // open id and type-3 token like a success. 2006 makes no observer call, the only flag in
        // either handler that reports nothing.
        switch (ret.flag)
        {
        case 0://登录成功
            String userInfo = ret.open_id;
            String userSig = ret.getTokenByType(3);
            WSdkPlatformObserver.onLogin(0, userInfo, "", userSig, platformInfo.getBytes());
            WSdkPlatform.getInstance().init_xg(userInfo);
            break;

        case 2002:
        case 2003:
            WSdkPlatformObserver.onLogin(2, "", "", "", platformInfo.getBytes());
            break;

        case 2000:
            WSdkPlatformObserver.onLogin(8, "", "", errorMessage, platformInfo.getBytes());
            break;

        // Unlike flag 0, this case does not call init_xg.
        case 2005:
            WSdkPlatformObserver.onLogin(6, ret.open_id, "", ret.getTokenByType(3), platformInfo.getBytes());
            break;

        case 2006:
            break;

        default://登录失败
            WSdkPlatformObserver.onLogin(1, "", "", errorMessage, platformInfo.getBytes());
        }
    }

    @Override
    public void OnShareNotify(final ShareRet shareRet)
    {
        Log.d(TAG, "OnShareNotify: platform = " + shareRet.platform
                    + ", flag = " + shareRet.flag);

        // Shares from any other platform are logged, but the observer is not called.
        if (shareRet.platform == EPlatform.ePlatform_QQ.val())
        {
            OnShareNotifyByQQ(shareRet);
        }
        else if (shareRet.platform == EPlatform.ePlatform_Weixin.val())
        {
            OnShareNotifyByWeixin(shareRet);
        }
    }

    private void OnShareNotifyByQQ(final ShareRet shareRet)
    {
        int highLevelCode = 0;

        // Same codes as QQ login: 0 gives 0, 1001 gives 2, 1004 gives 7, and any other flag gives
        // 1. desc and extInfo pass through under platform id 2.
        switch (shareRet.flag)
        {
        case 0: //分享成功
            highLevelCode = 0;
            break;

        case 1001:
            highLevelCode = 2;
            break;

        case 1004:
            highLevelCode = 7;
            break;

        default: //分享失败
            highLevelCode = 1;
            break;
        }

        WSdkShareRet wsdkShareRet = new WSdkShareRet(
            highLevelCode, 2, shareRet.desc, shareRet.extInfo);
        WSdkPlatformObserver.onShareNotify(wsdkShareRet);
    }

    private void OnShareNotifyByWeixin(final ShareRet shareRet)
    {
        int highLevelCode = 0;

        // 0 gives 0, 2002 gives 2, 2000 gives 8, and any other flag gives 1. Unlike login, 2003
        // falls to 1 here.
        switch (shareRet.flag)
        {
        case 0: //分享成功
            highLevelCode = 0;
            break;

        case 2002:
            highLevelCode = 2;
            break;

        case 2000:
            highLevelCode = 8;
            break;

        default: //分享失败
            highLevelCode = 1;
            break;
        }

        WSdkShareRet wsdkShareRet = new WSdkShareRet(
            highLevelCode, 1, shareRet.desc, shareRet.extInfo);
        WSdkPlatformObserver.onShareNotify(wsdkShareRet);
    }

    @Override
    public void OnWakeupNotify(final WakeupRet wakeupRet)
    {
        // flag and platform are copied raw, so wakeup results keep the SDK's own values rather
        // than the mapped codes used for login and share.
        WSdkWakeupRet wsdkWakeupRet = new WSdkWakeupRet(
            wakeupRet.flag, wakeupRet.platform, wakeupRet.media_tag_name,
            wakeupRet.open_id, wakeupRet.desc, wakeupRet.lang, wakeupRet.country, wakeupRet.messageExt);
        WSdkPlatformObserver.onWakeupNotify(wsdkWakeupRet);
    }

    @Override
    public String OnCrashExtMessageNotify()
    {
        return null;
    }

    @Override
    public void OnFeedbackNotify(int arg0, String arg1)
    {

    }

    @Override
    public void OnLocationGotNotify(final LocationRet locationRet)
    {

    }

    @Override
    public void OnLocationNotify(final RelationRet relationRet)
    {

    }

    @Override
    public void OnRelationNotify(final RelationRet relationRet)
    {
        if(queryState == QueryState.MY_INFO){
            OnMyInfoNotify(relationRet);
        }else{
            OnFriendsInfoNotify(relationRet);
        }
    }

    private void OnMyInfoNotify(final RelationRet relationRet){

        switch (relationRet.flag)
        {
            case 0:
                // On flag 0 only the first person is used and reported with count 1. Any other
                // flag reports count 0 with an empty WSdkPersonInfo.
                PersonInfo infoMy = relationRet.persons.get(0);
                WSdkPersonInfo infoMyLocal = new WSdkPersonInfo(infoMy.nickName,
                        infoMy.openId, infoMy.gender, infoMy.pictureSmall, infoMy.pictureMiddle,
                        infoMy.pictureLarge, infoMy.province, infoMy.city,
                        infoMy.isFriend, infoMy.distance, infoMy.lang, infoMy.country);

                WSdkPlatformObserver.onRelationNotify(1, infoMyLocal);
                break;

            default:
                WSdkPlatformObserver.onRelationNotify(0, new WSdkPersonInfo());
        }
    }

    private void OnFriendsInfoNotify(final RelationRet relationRet){

        switch (relationRet.flag)
        {
            case 0:

                // Each friend gets its own onRelationNotify carrying the total; three friends give
                // three calls, each with count 3. An empty list with flag 0 makes no call at all.
                int totalFriends = relationRet.persons.size();

                for (int loop = 0; loop < totalFriends; ++loop)
                {
                    PersonInfo info = relationRet.persons.get(loop);
                    WSdkPersonInfo infoLocal = new WSdkPersonInfo(info.nickName,
                            info.openId, info.gender, info.pictureSmall, info.pictureMiddle,
                            info.pictureLarge, info.province, info.city,
                            info.isFriend, info.distance, info.lang, info.country);

                    WSdkPlatformObserver.onRelationNotify(totalFriends, infoLocal);
                }

                break;

            default:
                WSdkPlatformObserver.onRelationNotify(0, new WSdkPersonInfo());
        }
    }

    public static class QueryState
    {

        public final static int MY_INFO = 0;
        public final static int FRIENDS_INFO = 1;
    }
}
