/*
 * A single EventBus event type. Each constructor fills a different subset of the public fields and
 * leaves the rest at their defaults: empty msg and id, finishnum 1, type -1, refresh "false" and
 * loading false. Subscribers tell events apart by those fields. In this code, MsgEvent(0) follows
 * a login and MsgEvent("lefttime") ends a countdown.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;

public class  MsgEvent {
    public String msg ="";//消息
    public String id ="";
    public int finishnum =1 ;
    public int num ;
    public int type =-1 ;
    public String refresh ="false";//刷新界面
    public Boolean loading =false;//加载窗
    public String reload ="";
    public String gotab ="";//跳转tab
    public Context context;

    public MsgEvent(int tpye, int num , Context context,String refresh) {
        this.num = num;
        this.context = context;
        this.refresh = refresh;
        this.type = tpye;
    }

    public MsgEvent(String msg) {
        this.msg = msg;
    }


    public MsgEvent(String msg, String id) {
        this.id = id;
        this.msg = msg;
    }


    public MsgEvent(int tpye, Context context) {
        this.type = tpye;
        this.context = context;
    }

    public MsgEvent(String msg, int s) {
        this.msg = msg;
        this.type = s;
    }

    public MsgEvent(Boolean loading) {
        this.loading = loading;
    }


    public MsgEvent(int tpye, String id, String gotab) {
        this.type = tpye;
        this.id = id;
        this.gotab = gotab;
    }

    /**
     * Sets num, not type, unlike MsgEvent(String, int), so the argument order decides which field
     * an int lands in.
     */
    public MsgEvent(int num,String id) {
        this.num = num;
        this.id = id;
    }

    public MsgEvent() {
    }

    public MsgEvent(int tpye) {
        this.type = tpye;
    }
}
