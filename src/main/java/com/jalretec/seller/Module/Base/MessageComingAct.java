/*
 * Activity launched from a chat notification, with no layout of its own: it reads the notified
 * messages from the intent and acts on the first one. Only for the fixed session id is the
 * attachment cast to ActionAttachment, which chooses between the order and the after-sale detail
 * screens. When MainActivity is already in the stack, it opens the chat or the detail screen
 * directly; otherwise it starts MainActivity with extras saying where to go. Both branches, and a
 * NullPointerException, end in finish().
 */
package com.jalretec.seller.Module.Base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.jalretec.seller.MainActivity;
import com.jalretec.seller.Module.Mine.AfterSale.AfterSaleDetailAct;
import com.jalretec.seller.Module.Order.TradeOrderDetailActivity;
import com.jalretec.seller.WyServer.api.NimUIKit;
import com.jalretec.seller.WyServer.business.customMessage.ActionAttachment;

import java.util.ArrayList;

/**
 * IM消息跳转页
 */
public class MessageComingAct extends RxAppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMessages();
    }

    /**
     * 处理IM消息
     */
    private void getMessages(){
        // Unchecked cast; a missing extra gives null, and then the activity does nothing and does
        // not finish.
        ArrayList<IMMessage> imMessages = (ArrayList<IMMessage>)getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if(imMessages != null && imMessages.size() > 0){
            try{
                IMMessage imMessage = imMessages.get(0);
                String sessionID = imMessage.getSessionId();
                ActionAttachment actionAttachment = null;
                // A null session id throws here and ends in the catch below.
                if(sessionID.equals("jx_ysk")){
                    actionAttachment = (ActionAttachment) imMessage.getAttachment();
                }
                if(ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                    if(actionAttachment == null){
                        NimUIKit.startP2PSession(this,sessionID);
                    } else {
                        Intent intent;
                        int id = 0;
                        // Type "1" opens the order detail; any other type opens the after-sale
                        // detail. id stays 0 when the attachment id is empty.
                        if(actionAttachment.getType().equals("1")){ // 订单
                            intent = new Intent(this,TradeOrderDetailActivity.class);
                            if(!TextUtils.isEmpty(actionAttachment.getId())){
                                id = Integer.valueOf(actionAttachment.getId());
                            }
                        } else { // 售后
                            intent = new Intent(this,AfterSaleDetailAct.class);
                            if(!TextUtils.isEmpty(actionAttachment.getId())){
                                id = Integer.valueOf(actionAttachment.getId());
                            }
                        }
                        intent.putExtra("id",id);
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    // MainActivity is not running, so the target is passed as extras; here id is
                    // the raw string, not the parsed int used above.
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.putExtra("INTENT_WY_SESSION_ID",sessionID);
                    if(actionAttachment != null){
                        // INTENT_WY is 2 for a jump to order or after-sale and 1 for a plain chat
                        // session.
                        intent.putExtra("INTENT_WY",2);
                        intent.putExtra("jump_type",actionAttachment.getType());
                        intent.putExtra("id",actionAttachment.getId());
                    } else {
                        intent.putExtra("INTENT_WY",1);
                    }
                    ActivityUtils.startActivity(intent);
                }
                // Finishing removes this activity from the back stack once the next screen has
                // been started.
                finish();
            } catch (NullPointerException e){
                Log.e("TAG","通知传参异常");
                finish();
            }

        }
    }

}
