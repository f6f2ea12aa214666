/*
 * Serializable holder for the partner list of the listPartner request; each PartnerBean carries
 * one partner's ID, name, listKey and listSign for a device uid.
 */
package com.zalrerex.noncoresdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * partner列表
 */

public class PartnerListBean implements Serializable {

    /**
     * Fixed serialVersionUIDs keep earlier serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6600654093765323622L;
    private List<PartnerBean> partners;

    public static class PartnerBean implements Serializable {
        private static final long serialVersionUID = -3249777242562020843L;
        /**
         * pid has a getter but no setter, so only deserialization fills it.
         */
        private String pid;//Partner ID
        private String name;//Partner名称
        /**
         * delPartner takes this listKey, and courseList takes it together with listSign.
         */
        private String listKey;
        private String listSign;//Partner的二级列表签名
        private String uid;//设备id

        public String getListKey() {
            return listKey;
        }

        public void setListKey(String listKey) {
            this.listKey = listKey;
        }

        public String getListSign() {
            return listSign;
        }

        public void setListSign(String listSign) {
            this.listSign = listSign;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public List<PartnerBean> getPartners() {
        return partners;
    }

    public void setPartners(List<PartnerBean> partners) {
        this.partners = partners;
    }

}
