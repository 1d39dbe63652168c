/*
 * Stores small app values in one SharedPreferences file named "DataKeeper" through SPUtils, behind
 * a lazily created process-wide singleton. Lists are kept as raw JSON text that callers pass in
 * already serialized, and are parsed with fastjson into bean lists on every read. A message flag
 * is kept as a boolean.
 */
package com.nordator.credit.util;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.bean.NicBean;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.RegionBean;

import flexible.xd.android_base.utils.SPUtils;

import java.util.List;

public class DataKeeper {

    /**
     * volatile makes the double-checked locking below work, so another thread never sees a
     * half-built instance.
     */
    private static volatile DataKeeper keeper;
    private SPUtils sp;

    private DataKeeper() {
        sp = SPUtils.getInstance("DataKeeper");
    }

    public static DataKeeper getInstance() {
        if (null == keeper) {
            synchronized (DataKeeper.class) {
                // Second check inside the lock: two threads can both pass the first check, but
                // only the first to enter creates the instance.
                if (null == keeper) {
                    keeper = new DataKeeper();
                }
            }
        }
        return keeper;
    }

    private final String LAST_VERSION = "LAST_VERSION";
    public void keepLastVersion(String bean) {
        sp.put(LAST_VERSION, bean);
    }

    public String getLastVersion() {
        // Returns an empty string when no version has been kept.
        return sp.getString(LAST_VERSION,"");
    }

    public void clearLastVersion() {
        sp.put(LAST_VERSION, "");
    }

    private final String ALL_NIC = "ALL_NIC";
    public void keepAllNic(String bean) {
        sp.put(ALL_NIC, bean);
    }

    public List<NicBean> getAllNic() {
        // Parses the stored text on every call, so each call returns a newly built list.
        return JSON.parseArray(sp.getString(ALL_NIC), NicBean.class);
    }

    private final String ALL_DOMAIN = "ALL_DOMAIN";
    public void keepAllDomain(String bean) {
        sp.put(ALL_DOMAIN, bean);
    }

    /**
     * Reads the ALL_DOMAIN entry as PayVipBean items, as it stands.
     */
    public List<PayVipBean> getAllDomain() {
        return JSON.parseArray(sp.getString(ALL_DOMAIN), PayVipBean.class);
    }




    private final String ALL_REGION = "ALL_REGION";
    public void keepAllRegion(String bean) {
        sp.put(ALL_REGION, bean);
    }

    public List<RegionBean> getAllRegion() {
        return JSON.parseArray(sp.getString(ALL_REGION), RegionBean.class);
    }

    /**
     * Overwrites the entry with an empty string instead of removing the key.
     */
    public void clearAllRegion() {
        sp.put(ALL_REGION, "");
    }

    private final String MSG_STATUS = "MSG_STATUS";

    public void keepMsgStatus(Boolean status) {
        sp.put(MSG_STATUS, status);
    }

    public Boolean getMsgStatus() {
        return sp.getBoolean(MSG_STATUS);
    }

    public void clearMsgStatus() {
        sp.put(MSG_STATUS, false);
    }

    /**
     * Only the message flag is reset; the version, NIC, domain and region entries stay as they
     * are.
     */
    public void clearAll() {
        clearMsgStatus();
    }
}
