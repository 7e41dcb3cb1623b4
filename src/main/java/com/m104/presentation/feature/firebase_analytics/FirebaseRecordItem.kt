/*
 * Turns job data into a flat analytics record whose fields follow the Firebase Analytics item
 * parameters, plus a few custom keys, and then writes that record into a Bundle for event logging.
 * The first `transform` builds it from a list `Job` with only the identity fields set. The second
 * builds it from a `JobInfoEntity`, reading optional detail data and formatted requirement tags.
 * `toBundle` copies every field, defaults included, so callers build a record first and then
 * convert it.
 */
package com.m104.presentation.feature.firebase_analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.model.Job
import com.m104.presentation.feature.detail.history.JobInfoEntity

/** Firebase Analytics converting custom events schema utility
 */
data class FirebaseRecordItem(
    //ITEMS
    val item_id: String,
    val item_name: String,
    val affiliation: String, //store or affiliation
    //ITEMS: RECOMMENDED
    val coupon: String = "",
    val currency: String = "TWD",
    val discount: Int = 0,
    val index: Int = 0,
    val item_brand: String,
    val item_category: String = "",
    val item_category2: String = "",
    val item_category3: String = "",
    val item_category4: String = "",
    val item_category5: String = "",
    //customize
    val item_industry: String = "", //customize //item_industry
    val item_area: String = "", //customize //item_area
    val item_list_id: String = "",
    val item_list_name: String = "",
    val item_variant: String = "",
    val location_id: String = "",
    val price: Int = 15,
    val quantity: Int = 1,
    //customize
    val activeType: String = "", //customize //active_type
    val itemLang: String = "", //customize //item_lang
    val itemTools: String = "", //customize //item_tools
    val itemSkill: String = "", //customize //item_skill
    val itemCert: String = "", //customize //item_cert
) {
    /**
     * These string values become the keys in the Bundle, so changing one changes the parameter
     * name reported to Firebase.
     */
    companion object {
        const val CUSTOM_PARAM_ITEM_LANG = "item_lang"
        const val CUSTOM_PARAM_ITEM_TOOLS = "item_tools"
        const val CUSTOM_PARAM_ITEM_SKILL = "item_skill"
        const val CUSTOM_PARAM_ITEM_CERT = "item_cert"
        const val CUSTOM_PARAM_ITEM_INDUSTRY = "item_industry"
        const val CUSTOM_PARAM_ITEM_AREA = "item_area"
        const val CUSTOM_PARAM_ACTIVE_TYPE = "active_type"

        /**
         * Only id, name, affiliation and brand are filled here. Every category, industry, area and
         * tag field stays an empty string, and the numbers keep their defaults: discount 0, index
         * 0, price 15, quantity 1.
         */
        @JvmStatic
        fun transform(job: Job) = FirebaseRecordItem(
            item_id = job.jobNo,
            item_name = job.jobTitle,
            affiliation = job.source,
            item_brand = job.orgName,
        )

        /**
         * Fuller mapping than the `Job` overload. It combines entity fields with values read from
         * its nullable job detail data.
         */
        @JvmStatic
        fun transform(jobInfo: JobInfoEntity): FirebaseRecordItem {
            // Every read from this value uses safe calls ending in `orEmpty` or a nullable
            // argument, so missing detail data gives empty strings instead of a crash.
            val jobDetailData: GetJobDetailResult.Data? = jobInfo.jobDetailData

            val item_id = jobInfo.jobNo
            val item_name = jobInfo.jobName
            val affiliation = jobInfo.jobSource
            val item_brand = jobInfo.orgName
            // The first three categories come from positions 0 to 2 of `jobCat`, and `getOrNull`
            // tolerates short lists. With one entry titled "A", category is "A" while category2
            // and category3 are empty; entries past the third are ignored.
            val category = jobDetailData?.jobCat?.getOrNull(0)?.title.orEmpty()
            val category2 = jobDetailData?.jobCat?.getOrNull(1)?.title.orEmpty()
            val category3 = jobDetailData?.jobCat?.getOrNull(2)?.title.orEmpty()
            // Categories 4 and 5 come from the entity itself, so they are filled even when
            // `jobDetailData` is null.
            val category4 = jobInfo.jobCategoryParentDesc1
            val category5 = jobInfo.jobCategoryParentDesc2
            val industry = jobDetailData?.jobIndustry?.title.orEmpty()
            val area = jobDetailData?.cardJobAddress.orEmpty()
            val item_variant = jobInfo.formatJobTypeForLog()
            val active_type = jobInfo.formatJobActivelyHiringForLog()
            val item_lang = jobInfo.formatLanguageForLog()
            // The same tag formatter serves all three requirement lists; a null detail passes null
            // into it.
            val item_tools = jobInfo.formatTagForLog(jobDetailData?.pcSkillReq)
            val item_skill = jobInfo.formatTagForLog(jobDetailData?.jobSkillReq)
            val item_cert = jobInfo.formatTagForLog(jobDetailData?.certReq)

            return FirebaseRecordItem(
                item_id = item_id,
                item_name = item_name,
                affiliation = affiliation,
                item_brand = item_brand,
                item_category = category,
                item_category2 = category2,
                item_category3 = category3,
                item_category4 = category4,
                item_category5 = category5,
                item_industry = industry,
                item_area = area,
                item_variant = item_variant,
                activeType = active_type,
                itemLang = item_lang,
                itemTools = item_tools,
                itemSkill = item_skill,
                itemCert = item_cert,
            )
        }
    }

    /**
     * A new Bundle is built on each call. Every field is written, even when it holds an empty
     * default, so all keys are always present in the logged item.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item_id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name)
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, affiliation)
        
        bundle.putString(FirebaseAnalytics.Param.COUPON, coupon)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        // Int fields are stored as doubles, so the default price 15 becomes 15.0 and quantity 1
        // becomes 1.0.
        bundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount.toDouble())
        bundle.putDouble(FirebaseAnalytics.Param.INDEX, index.toDouble())
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, item_brand)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item_category)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, item_category2)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, item_category3)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, item_category4)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, item_category5)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, item_list_id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, item_list_name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, item_variant)
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, location_id)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble())
        bundle.putDouble(FirebaseAnalytics.Param.QUANTITY, quantity.toDouble())

        // customize
        bundle.putString(CUSTOM_PARAM_ITEM_INDUSTRY, item_industry)
        bundle.putString(CUSTOM_PARAM_ITEM_AREA, item_area)
        bundle.putString(CUSTOM_PARAM_ACTIVE_TYPE, activeType)

        bundle.putString(CUSTOM_PARAM_ITEM_LANG, itemLang)
        bundle.putString(CUSTOM_PARAM_ITEM_TOOLS, itemTools)
        bundle.putString(CUSTOM_PARAM_ITEM_SKILL, itemSkill)
        bundle.putString(CUSTOM_PARAM_ITEM_CERT, itemCert)
        return bundle
    }
}
