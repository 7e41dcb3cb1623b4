/*
 * Classifies an ad model as Video or Common from the keys in its extra parameters. Prefix gives
 * each ad slot the string that identifies it.
 */
package com.m104.presentation.util.utilities;

import com.m104.presentation.model.BaseAdModel;

public class AdTypeUtil {


    /**
     * A null model or empty extras gives Common. Either YouTube key alone is enough for Video,
     * whatever else the extras hold, and every other case is Common.
     */
    public static Type getType(BaseAdModel adModel) {
        if (adModel == null || adModel.getExtraParam().isEmpty())
            return Type.Common;

        if (adModel.getExtraParam().containsKey("youtube_link") || adModel.getExtraParam().containsKey("youtube_text")) {
            return Type.Video;
        }


        return Type.Common;
    }

    public enum Type {
        Common,
        Video,
    }

    /**
     * 使用 prefix 來區分各個廣告版位。
     */
    public enum Prefix {
        RecommendedBanner("RecommendedBanner"), // 推薦工作 banner
        EnterpriseZoneAd("EnterpriseZoneAd"),  // 企業專區
        JobDetailDiamondAd("JobDetailDiamond"), // 工作詳細頁鑽石版位廣告
        Banner("Banner"),
        JobLang("JobLangAd"), // 工作語系廣告
        JobPcSkill("JobPcSkill"), // 工作語系下方的工具技能廣告
        SearchConfigPopKeyword("SearchConfigPopKeyword"), // 工作職務列表頁-搜尋框什麼話都沒輸入的 history 下面的廣告版位
        SearchSuggestPopKeyword("SearchSuggestPopKeyword"), // 工作職務列表頁-搜尋框有輸入文字聯想的 dropdown list 最右邊
        SearchSuggestion("SearchSuggestion"),
        RecommendedList("RecommendedList"), // 推薦工作穿插廣告
        SearchResultList("SearchResultList"), // 工作職務列表頁穿插廣告
        MatchList("MatchList"); // 系統配對穿插廣告

        private final String prefix;

        Prefix(String prefix) {
            this.prefix = prefix;
        }

        /**
         * The returned text differs from name() for some constants, for example JobDetailDiamondAd
         * gives "JobDetailDiamond" and JobLang gives "JobLangAd". Code that needs the slot string
         * must use toString.
         */
        @Override
        public String toString() {
            return this.prefix;
        }
    }
}
