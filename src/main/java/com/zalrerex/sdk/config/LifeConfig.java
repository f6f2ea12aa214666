/*
 * Maps a JSON configuration document onto plain public fields with Gson, so reading a setting is a
 * field access on the parsed tree. LifeConfig.objectFromData parses the whole document, and each
 * nested bean's objectFromData parses a single fragment of the same shape, building a fresh Gson
 * each time. Keys absent from the JSON leave fields at Java defaults: objects, lists and Strings
 * stay null, and int flags stay 0. Callers must check for these before dereferencing. Nothing is
 * validated or shared between calls, so every parse returns an independent tree.
 */
package com.zalrerex.sdk.config;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.List;

public class LifeConfig {

    /**
     * global, content and goods bind to JSON keys of the same names; a document without one of
     * these keys leaves the field null.
     */
    public GlobalBean global;
    public ContentBean content;
    public List<GoodsBean> goods;

    /**
     * Filled with Questionnaire's own nested types from the JSON key questionnaire.
     */
    public Questionnaire questionnaire;


    /**
     * The JSON key is popUp but the field is popUps. Its items are this class's top-level
     * PopUpBean, not the one nested in SwitchBean.
     */
    @SerializedName("popUp")
    public List<PopUpBean> popUps;

    /**
     * Bound to the all-lowercase key adlist. The annotation, not the field name, decides the key,
     * so renaming the field keeps the mapping.
     */
    @SerializedName("adlist")
    public List<AdItemBean> adList;

    /**
     * Gson returns null for null input and throws JsonSyntaxException on malformed JSON, so a
     * caller gets a full tree, null or an exception.
     */
    public static LifeConfig objectFromData(String str) {

        return new Gson().fromJson(str, LifeConfig.class);
    }

    /**
     * One entry of the goods list. price and originalPrice are text, so any arithmetic on them
     * needs parsing by the caller.
     */
    public static class GoodsBean {

        public String qrcode;
        public String img;
        public String price;
        /**
         * loading1, loading2, putaway and pay are int codes read as they are; a missing key reads
         * as 0.
         */
        public int loading1;
        public int id;
        public String name;
        public int putaway;
        public int pay;
        public String link_text;
        public String url;
        public int loading2;
        public String tab;
        public String originalPrice;

        /**
         * Parses a single goods entry on its own, without any LifeConfig around it; the nested
         * objectFromData methods below work the same way on their own types.
         */
        public static GoodsBean objectFromData(String str) {

            return new Gson().fromJson(str, GoodsBean.class);
        }
    }

    public static class GlobalBean {

        /**
         * The JSON key is switcher. Searching the JSON for switchX finds nothing.
         */
        @SerializedName("switcher")
        public SwitchBean switchX;

        public static GlobalBean objectFromData(String str) {

            return new Gson().fromJson(str, GlobalBean.class);
        }

        /**
         * Groups one bean per feature; most carry an int enable, and some also carry a display
         * name or a data payload. Types named inside this class resolve to its own nested classes
         * first, so popUp below is SwitchBean.PopUpBean, not LifeConfig.PopUpBean.
         */
        public static class SwitchBean {

            public AdBean ad;
            public IntroBean intro;
            public BackgroundBean background;
            public QuestionBean question;
            /**
             * Shares BackgroundBean with background, so a field added to BackgroundBean appears in
             * both.
             */
            public BackgroundBean pptbackground;

            public RedPackBean redPack;

            public FocusBean focus;

            public StoreBean store;

            public ServiceBean service;

            public ChatTimeBean chatTime;

            public Document document;

            public WarmupBean warmup;

            public EntranceTipsBean entranceTips;

            public RewardBean reward;

            public NumberBean number;

            public LikeBean like;

            public InviteRankingBean inviteRanking;

            public InvitationListBean invitationList;

            public MenuBean menu;

            public FixedLinkBean fixedLink;

            public BannerBean banner;

            public CountDownBean countDown;

            /**
             * Resolves to the PopUpBean declared inside SwitchBean, whose fields differ from the
             * top-level PopUpBean parsed into popUps.
             */
            public PopUpBean popUp;

            public MoreBean more;

            public static SwitchBean objectFromData(String str) {

                return new Gson().fromJson(str, SwitchBean.class);
            }

            public static class InviteRankingBean
            {
                public String name;
                public int enable;

                public static InviteRankingBean objectFromData(String str){
                    return new Gson().fromJson(str, InviteRankingBean.class);
                }
            }

            public static class QuestionBean {
                public int enable;

                public static QuestionBean objectFromData(String str) {

                    return new Gson().fromJson(str, QuestionBean.class);
                }
            }

            public static class FocusBean {
                public int enable;

                public String name;
                public DataBean data;

                /**
                 * Each DataBean is scoped to its enclosing bean, so the simple name DataBean means
                 * a different type depending on where it is written. This one holds a url and its
                 * own popUp int, unrelated to the PopUpBean classes.
                 */
                public static class DataBean {
                    public String url;
                    public int popUp;

                    public static DataBean objectFromData(String str) {
                        return new Gson().fromJson(str, DataBean.class);
                    }
                }

                public static FocusBean objectFromData(String str) {

                    return new Gson().fromJson(str, FocusBean.class);
                }
            }

            /**
             * type here is an int code beside enable, while data holds a qrcode and url pair.
             */
            public static class StoreBean {
                public int enable;

                public String name;
                public int type;

                public DataBean data;

                public static class DataBean {
                    public String qrcode;
                    public String url;

                    public static DataBean objectFromData(String str) {
                        return new Gson().fromJson(str, DataBean.class);
                    }
                }

                public static StoreBean objectFromData(String str) {

                    return new Gson().fromJson(str, StoreBean.class);
                }
            }

            public static class RewardBean {

                public int enable;

                public String name;
                /**
                 * Here type is a String, unlike StoreBean where it is an int.
                 */
                public String type;

                public static RewardBean objectFromData(String str) {

                    return new Gson().fromJson(str, RewardBean.class);
                }
            }

            public static class AdBean {

                public int enable;

                public static AdBean objectFromData(String str) {

                    return new Gson().fromJson(str, AdBean.class);
                }
            }

            public static class PptbackgroundBean {

                public int enable;

                public String url;

                public static PptbackgroundBean objectFromData(String str) {

                    return new Gson().fromJson(str, PptbackgroundBean.class);
                }
            }

            public static class WarmupBean {

                public int enable;

                public String videoId;
                /**
                 * videoId and fileName are kept as strings and passed through untouched.
                 */
                public String fileName;

                public static WarmupBean objectFromData(String str) {

                    return new Gson().fromJson(str, WarmupBean.class);
                }
            }

            public static class ServiceBean {

                public int enable;

                public static ServiceBean objectFromData(String str) {

                    return new Gson().fromJson(str, ServiceBean.class);
                }
            }

            public static class Document {
                public int enable;

                public static Document objectFromData(String str) {

                    return new Gson().fromJson(str, Document.class);
                }
            }

            public static class ChatTimeBean {

                public String name;
                public int enable;

                public static ChatTimeBean objectFromData(String str) {

                    return new Gson().fromJson(str, ChatTimeBean.class);
                }
            }

            public static class LikeBean {
                public String name;
                public int enable;

                public DataBean data;

                public static LikeBean objectFromData(String str) {

                    return new Gson().fromJson(str, LikeBean.class);
                }

                /**
                 * Has no objectFromData of its own and is filled only when its parent LikeBean is
                 * parsed.
                 */
                public static class DataBean {
                    public int num;
                }
            }

            public static class EntranceTipsBean {

                public String name;
                public int enable;

                public static EntranceTipsBean objectFromData(String str) {

                    return new Gson().fromJson(str, EntranceTipsBean.class);
                }
            }

            public static class PopUpBean {

                public int enable;

                /**
                 * playback is an int separate from enable, and data supplies title, image and name
                 * for this switch-level pop-up.
                 */
                public int playback;
                public DataBean data;

                public static class DataBean {
                    public String title;
                    public String image;
                    public String name;

                    public static DataBean objectFromData(String str) {

                        return new Gson().fromJson(str, DataBean.class);
                    }
                }

                public static PopUpBean objectFromData(String str) {

                    return new Gson().fromJson(str, PopUpBean.class);
                }
            }

            /**
             * Nests two sub-switches, accumulation and popularity. Each has its own enable, read
             * independently of the parent's; popularity also carries num.
             */
            public static class NumberBean {
                public String name;
                public int enable;

                public AccumulationBean accumulation;

                public PopularityBean popularity;

                public static class PopularityBean {
                    public int enable;

                    public int num;

                    public static PopularityBean objectFromData(String str) {

                        return new Gson().fromJson(str, PopularityBean.class);
                    }
                }

                public static class AccumulationBean {
                    public int enable;

                    public static AccumulationBean objectFromData(String str) {

                        return new Gson().fromJson(str, AccumulationBean.class);
                    }
                }

                public static NumberBean objectFromData(String str) {

                    return new Gson().fromJson(str, NumberBean.class);
                }
            }

            public static class MenuBean {
                public String name;
                public int enable;

                public static MenuBean objectFromData(String str) {

                    return new Gson().fromJson(str, MenuBean.class);
                }
            }

            public static class MoreBean {
                public String name;
                public DataBean data;
                public int enable;

                public static class DataBean {
                    /**
                     * Int flags for each entry, read as 0 when their keys are missing.
                     */
                    public int info;
                    public int liveLine;
                    public int report;
                    public int withdraw;
                    /**
                     * Resolves to DataBean.StoreBean declared just below, which has only url and
                     * enable, not SwitchBean.StoreBean.
                     */
                    public StoreBean store;
                    public int redPackRecord;

                    public static class StoreBean {
                        public String url;
                        public int enable;

                        public static StoreBean objectFromData(String str) {
                            return new Gson().fromJson(str, StoreBean.class);
                        }
                    }

                    public static DataBean objectFromData(String str) {
                        return new Gson().fromJson(str, DataBean.class);
                    }
                }

                public static MoreBean objectFromData(String str) {
                    return new Gson().fromJson(str, MoreBean.class);
                }
            }

            /**
             * One banner entry. pcLoading and loading are boxed Booleans, so a missing key leaves
             * null, and auto-unboxing that null in a condition throws NullPointerException;
             * callers need a null check first.
             */
            public static class BannerItem {

                public String imgurl;
                public String link;
                public String pcImgurl;
                public String tel;
                public int type;
                public Boolean pcLoading;
                public Boolean loading;

                public static BannerItem objectFromData(String str) {

                    return new Gson().fromJson(str, BannerItem.class);
                }
            }

            public static class BannerBean {

                public String name;
                public int enable;

                /**
                 * Gson fills this as an ArrayList of BannerItem, and a missing data key leaves it
                 * null rather than empty.
                 */
                public List<BannerItem> data;

                public static BannerBean objectFromData(String str) {

                    return new Gson().fromJson(str, BannerBean.class);
                }
            }

            public static class IntroBean {

                public String name;
                public String url;
                /**
                 * Gson matches keys case-sensitively, so the JSON key must be H5Url exactly,
                 * capital H included.
                 */
                public String H5Url;

                public static IntroBean objectFromData(String str) {

                    return new Gson().fromJson(str, IntroBean.class);
                }
            }

            /**
             * Used by both background and pptbackground in SwitchBean, so a change here affects
             * both.
             */
            public static class BackgroundBean {

                public int enable;

                public String url;

                public static BackgroundBean objectFromData(String str) {

                    return new Gson().fromJson(str, BackgroundBean.class);
                }
            }

            public static class FixedLinkBean {

                public String name;
                public String type;

                public static FixedLinkBean objectFromData(String str) {

                    return new Gson().fromJson(str, FixedLinkBean.class);
                }
            }

            public static class CountDownBean {

                public String name;
                public int enable;

                public static CountDownBean objectFromData(String str) {

                    return new Gson().fromJson(str, CountDownBean.class);
                }
            }

            public static class InvitationListBean {
                public String name;
                public int enable;
                public static InvitationListBean objectFromData(String str) {

                    return new Gson().fromJson(str, InvitationListBean.class);
                }
            }

            public static class RedPackBean {

                public String name;
                public int enable;

                public static RedPackBean objectFromData(String str) {

                    return new Gson().fromJson(str, RedPackBean.class);
                }
            }
        }
    }

    public static class ContentBean {

        /**
         * Tab entries in JSON order; each TabDataBean's strings are passed through verbatim.
         */
        public List<TabDataBean> tabsData;

        public static ContentBean objectFromData(String str) {

            return new Gson().fromJson(str, ContentBean.class);
        }

        public static class TabDataBean {

            public String name;
            public String type;
            public String title;
            public String content;

            public static TabDataBean objectFromData(String str) {

                return new Gson().fromJson(str, TabDataBean.class);
            }
        }
    }

    public static class AdItemBean {

        public String link;
        public String time;
        public String img;
        /**
         * position gives top and left as ints; width, height and scale are ints too, while time is
         * kept as a string.
         */
        public PositionBean position;
        public int scale;
        public String name;
        public int height;
        public int width;

        public static AdItemBean objectFromData(String str) {

            return new Gson().fromJson(str, AdItemBean.class);
        }

        public static class PositionBean {

            public int top;
            public int left;

            public static PositionBean objectFromData(String str) {

                return new Gson().fromJson(str, PositionBean.class);
            }
        }
    }

    /**
     * Item type of the popUps list. It is separate from SwitchBean.PopUpBean and the two are not
     * interchangeable.
     */
    public static class PopUpBean {
        public String url;

        public String title;
        public String img;
        public int type;
        public int addTime;
        public int pupUpType;
        public int sort;
        public int ttl;
        public int duration;
        public int saveButton;
        public int status;
        public int updateTime;
        public String uuid;

        /**
         * pushTime is a String while addTime and updateTime are ints, so a change to one kind does
         * not carry over to the other.
         */
        public String pushTime;

        public String img1;

        public static PopUpBean objectFromData(String str) {

            return new Gson().fromJson(str, PopUpBean.class);
        }
    }
}
