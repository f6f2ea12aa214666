/*
 * Maps only the mod_visitorinfo_live entry of a module config JSON into a bean tree, ignoring
 * every other top-level key. That entry holds a name, a text enable flag and a config with two
 * sub-entries, visitorCount and visitorList, each with a name and an int enable. The classes only
 * get and set values. A caller walks getModVisitorinfoLive().getConfig() and null-checks each
 * level, since missing keys leave fields null.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class ModuleConfig {

    /**
     * mod_visitorinfo_live : {"name":"访客数","enable":"1","config":{"visitorCount":{"name":"访客数","enable":0},"visitorList":{"name":"用户数","enable":1}}}
     */

    @SerializedName("mod_visitorinfo_live")
    private ModVisitorinfoLiveBean modVisitorinfoLive;

    /**
     * A null string gives null, malformed JSON makes Gson throw, and any level absent from the
     * JSON leaves its field null.
     */
    public static ModuleConfig objectFromData(String str) {

        return new Gson().fromJson(str, ModuleConfig.class);
    }

    public ModVisitorinfoLiveBean getModVisitorinfoLive() {
        return modVisitorinfoLive;
    }

    public void setModVisitorinfoLive(ModVisitorinfoLiveBean modVisitorinfoLive) {
        this.modVisitorinfoLive = modVisitorinfoLive;
    }

    public static class ModVisitorinfoLiveBean {
        /**
         * name : 访客数
         * enable : 1
         * config : {"visitorCount":{"name":"访客数","enable":0},"visitorList":{"name":"用户数","enable":1}}
         */

        private String name;
        /**
         * A String, so the top-level flag arrives as text such as "1", while the two sub-entries
         * carry numeric flags.
         */
        private String enable;
        private ConfigBean config;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        /**
         * The fields have no SerializedName, so visitorCount and visitorList must match the JSON
         * keys exactly.
         */
        public static class ConfigBean {
            /**
             * visitorCount : {"name":"访客数","enable":0}
             * visitorList : {"name":"用户数","enable":1}
             */

            private VisitorCountBean visitorCount;
            private VisitorListBean visitorList;

            public VisitorCountBean getVisitorCount() {
                return visitorCount;
            }

            public void setVisitorCount(VisitorCountBean visitorCount) {
                this.visitorCount = visitorCount;
            }

            public VisitorListBean getVisitorList() {
                return visitorList;
            }

            public void setVisitorList(VisitorListBean visitorList) {
                this.visitorList = visitorList;
            }

            public static class VisitorCountBean {
                /**
                 * name : 访客数
                 * enable : 0
                 */

                private String name;
                /**
                 * An int, so a missing key gives 0, which cannot be told apart from an explicit 0.
                 */
                private int enable;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getEnable() {
                    return enable;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }
            }

            public static class VisitorListBean {
                /**
                 * name : 用户数
                 * enable : 1
                 */

                private String name;
                /**
                 * Like VisitorCountBean.enable, a missing key gives 0.
                 */
                private int enable;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getEnable() {
                    return enable;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }
            }
        }
    }
}
